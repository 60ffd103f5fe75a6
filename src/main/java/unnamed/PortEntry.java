/*
 * One row of a PortTable: a VLAN of the device by name.
 */
package unnamed;

public class PortEntry {

	public final String name;

	public PortEntry(String name) {
		this.name = name;
	}
}
