/*
 * A port in a port picker; equal to another item of the same port.
 */
package unnamed;

public class PortItem {
	private final Object value;

	public PortItem(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof PortItem && value.equals(((PortItem) o).value);
	}

	public int hashCode() {
		return value.hashCode();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
