/*
 * A table of ValueRows under named columns, in a scroll pane, that sorts by a column when its
 * header is clicked (TableHeader). refresh shows the rows again after they changed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class FlexTable extends JPanel {
	private final String[] columns;

	/**
	 * Holds ValueRow objects. setRows stores its own copy of the caller's list, but getRows hands
	 * out this live list.
	 */
	private List rows = new ArrayList();

	private final Model model = new Model();

	private final JTable table;

	public FlexTable(String[] columns) {
		super(new BorderLayout());
		this.columns = columns;
		table = new JTable(model);
		new TableHeader(this);
		add(new JScrollPane(table), BorderLayout.CENTER);
		setPreferredSize(new java.awt.Dimension(420, 160));
	}

	static JTable getTable(FlexTable t) {
		return t.table;
	}

	public void setRows(List rows) {
		this.rows = new ArrayList(rows);
		refresh();
	}

	public List getRows() {
		return rows;
	}

	/**
	 * Makes the JTable read the row count and every cell again; call it after changing rows in
	 * place through getRows.
	 */
	public void refresh() {
		model.fireTableDataChanged();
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
			ValueRow r = (ValueRow) rows.get(row);
			// A row shorter than the columns shows empty cells; a two-value row under three
			// columns shows "" in column 2.
			return column < r.size() ? r.get(column) : "";
		}

		public boolean isCellEditable(int row, int column) {
			return ((ValueRow) rows.get(row)).isEditable(column);
		}

		/**
		 * The edit goes into the ValueRow itself, so getRows sees it.
		 */
		public void setValueAt(Object value, int row, int column) {
			((ValueRow) rows.get(row)).set(column, value);
		}
	}
}
