/*
 * A table row as it is now (first) and as it was loaded (second).
 */
package unnamed;

public class RowPair {
	public final Object first;

	public final Object second;

	RowPair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
