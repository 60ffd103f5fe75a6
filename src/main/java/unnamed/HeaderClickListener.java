/*
 * Mouse listener on a table header that sorts the table by the clicked column on a single click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellEditor;
import javax.swing.JTable;

final class HeaderClickListener extends MouseAdapter {

	private final JTable table;

	private final TableHeader header;

	HeaderClickListener(JTable table, TableHeader owner) {
		this.table = table;
		header = owner;
	}

	public void mouseClicked(MouseEvent evt) {
		// Ends any edit in progress first, so a pending edit is finished before the sort moves
		// rows.
		CellEditor editor = FlexTable
				.getTable(TableHeader.getFlexTable(header)).getCellEditor();
		if (editor != null) editor.stopCellEditing();
		int index = table.getColumnModel().getColumnIndexAtX(evt.getX());
		// Maps the view column under the pointer to its model index, so the sort targets the right
		// data after columns are dragged. -1 means the click hit no column.
		index = table.convertColumnIndexToModel(index);
		if ((evt.getClickCount() == 1) && (index != -1)) TableHeader.sortByColumn(header, index,
				false);
	}
}
