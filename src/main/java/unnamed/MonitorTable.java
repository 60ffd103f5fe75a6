/*
 * The SPAN page's table: a SessionRow per monitor port with the ports it monitors. getAllRows is
 * every row; getRows the selected ones (one row is selected at a time). Each row keeps a copy as
 * loaded, so isModified and getRowPairs tell what the user changed. Selecting a row tells the
 * change listeners (onSelectionChanged); setStatus and setRowStatus show the outcome of apply; a
 * refused apply is also shown as an error of the page.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

public class MonitorTable extends JPanel implements Event {
	private final String[] columns;

	private List rows = new ArrayList();

	private List loaded = new ArrayList();

	private final List selection = new ArrayList();

	private final List listeners = new ArrayList();

	private final JLabel status = new JLabel(" ");

	private final Model model = new Model();

	private final JTable table;

	private ViewPanel page;

	public MonitorTable(String[] columns) {
		super(new BorderLayout());
		this.columns = columns;
		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting() && table.getSelectedRow() >= 0)
				select(table.getSelectedRow());
		});
		add(new JScrollPane(table), BorderLayout.CENTER);
		status.setForeground(Color.red);
		add(status, BorderLayout.SOUTH);
		setPreferredSize(new java.awt.Dimension(460, 220));
	}

	public void setPageListener(ViewPanel page) {
		this.page = page;
	}

	public void addChangeListener(Object listener) {
		listeners.add(listener);
	}

	public void setSelection(int row) {
		if (row < rows.size())
			table.setRowSelectionInterval(row, row);
		select(row);
	}

	private void select(int row) {
		selection.clear();
		if (row >= 0 && row < rows.size())
			selection.add(rows.get(row));
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
			PageListener.notify(i.next(), "onSelectionChanged", this);
	}

	/** @return the selected rows */
	public List getRows() {
		return selection;
	}

	public int getRowCount() {
		return selection.size();
	}

	/** Drops the selected rows from index from to index to (exclusive) out of the selection. */
	public void removeRows(int from, int to) {
		selection.subList(from, Math.min(to, selection.size())).clear();
		model.fireTableDataChanged();
	}

	public List getAllRows() {
		return rows;
	}

	public boolean isEmpty() {
		return rows.isEmpty();
	}

	public void setRows(List newRows) {
		rows = new ArrayList(newRows);
		setStatus(true, null);
		model.fireTableDataChanged();
		setSelection(rows.isEmpty() ? -1 : 0);
	}

	/** Puts the row at the index, in place of the row of the same monitor port; null keeps the rows. */
	public void setRowValue(int index, SessionRow row) {
		if (row == null)
			return;
		for (int i = 0; i < rows.size(); i++)
			if (((SessionRow) rows.get(i)).getSession().equals(row.getSession())) {
				rows.remove(i);
				loaded.remove(i);
				break;
			}
		rows.add(index, row);
		loaded.add(index, row.copy());
		model.fireTableDataChanged();
		setSelection(index);
	}

	public boolean isModified() {
		return !getRowPairs().isEmpty();
	}

	/** @return the changed rows, each with its copy as loaded */
	public List getRowPairs() {
		List pairs = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			SessionRow now = (SessionRow) rows.get(i), before = (SessionRow) loaded.get(i);
			if (!new ArrayList(now.getPorts()).equals(new ArrayList(before.getPorts())))
				pairs.add(new RowPair(now, before));
		}
		return pairs;
	}

	public void setRowStatus(RowPair pair, boolean valid, int column, String message) {
		if (!valid)
			status.setText(((SessionRow) pair.first).getSession() + ": "
					+ (message != null ? message : "the switch refused the change of " + columns[column]));
	}

	public void setStatus(boolean valid, String message) {
		if (valid) {
			// the switch took the rows as they are now
			loaded = new ArrayList();
			for (Iterator i = rows.iterator(); i.hasNext();)
				loaded.add(((SessionRow) i.next()).copy());
			status.setText(message != null ? message : " ");
		}
		else {
			if (message != null)
				status.setText(message);
			if (page != null)
				page.showError(status.getText());
		}
	}

	private class Model extends AbstractTableModel {
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			SessionRow r = (SessionRow) rows.get(row);
			return column == 0 ? r.getSession() : String.join(", ", r.getPorts());
		}
	}
}
