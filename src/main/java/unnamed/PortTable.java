/*
 * The VLANs of a device and their ports as the CLI reports them, one PortEntry a VLAN in the
 * CLI's order.
 */
package unnamed;

import java.util.List;

public class PortTable {

	private final List entries;

	public PortTable(List entries) {
		this.entries = entries;
	}

	public List getEntries() {
		return entries;
	}
}
