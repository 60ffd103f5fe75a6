/*
 * One row of a table: its cell values by column, and a flag per column (1 = editable).
 */
package unnamed;

public class ValueRow {
	private final Object[] cells;

	private final int[] flags;

	public ValueRow(Object[] cells, int[] flags) {
		this.cells = cells;
		this.flags = flags;
	}

	public Object get(int column) {
		return cells[column];
	}

	public void set(int column, Object value) {
		cells[column] = value;
	}

	public int size() {
		return cells.length;
	}

	public boolean isEditable(int column) {
		return column < flags.length && flags[column] == 1;
	}
}
