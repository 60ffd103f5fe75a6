/*
 * Sorts a FlexTable by the column whose header is clicked: numbers by value, other text in
 * alphabetical order ignoring case. A second click on the same column reverses the order.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;

class TableHeader {
	private final FlexTable table;

	private int lastColumn = -1;

	private boolean descending;

	TableHeader(FlexTable table) {
		this.table = table;
		JTable view = FlexTable.getTable(table);
		view.getTableHeader().addMouseListener(new HeaderClickListener(view, this));
	}

	static FlexTable getFlexTable(TableHeader header) {
		return header.table;
	}

	/** Sorts descending when asked, or when the column was the last one sorted ascending. */
	static void sortByColumn(TableHeader header, int column, boolean descending) {
		header.descending = descending || (column == header.lastColumn && !header.descending);
		header.lastColumn = column;
		Comparator order = (a, b) -> compare(((ValueRow) a).get(column), ((ValueRow) b).get(column));
		Collections.sort(header.table.getRows(), header.descending ? order.reversed() : order);
		header.table.refresh();
	}

	static int compare(Object a, Object b) {
		String x = String.valueOf(a).trim(), y = String.valueOf(b).trim();
		try {
			return Long.compare(Long.parseLong(x), Long.parseLong(y));
		} catch (NumberFormatException e) {
			return x.compareToIgnoreCase(y);
		}
	}
}
