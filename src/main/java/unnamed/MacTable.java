/*
 * Port Security tab "MAC Address Table": every address the member has learned or been given.
 *
 * Reads "show mac address-table": tab-separated lines
 *   <vlan id> <mac address> <type DYNAMIC|STATIC> <port name>
 */
package unnamed;

import java.awt.BorderLayout;

public class MacTable extends Page {
	private FlexTable table;

	public MacTable(DeviceConnection connection, DevicePanel panel) {
		super("MAC Address Table", panel, connection);
	}

	protected void build() {
		table = new FlexTable(new String[] { "VLAN", "MAC Address", "Type", "Port" });
		add(table, BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		table.setRows(rowsOf(read(device, "show mac address-table", null)));
	}
}
