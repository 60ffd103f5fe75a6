/*
 * STP tab "General": the member's bridge and the root bridge of its spanning tree, with the bridge
 * priority to change.
 *
 * Every STP tab reads "show spanning-tree"; the answer is tab-separated lines:
 *   Bridge  <priority> <mac> <hello time> <max age> <forward delay>
 *   Root    <priority> <mac> <root cost> <root port, empty on the root>
 *   <port name> <state FWD|BLK|DIS> <cost> <priority>      (one a port)
 *   UplinkFast <enabled|disabled>                            (where the member offers it)
 * This tab sends "spanning-tree vlan 1 priority <n>"; the CLI's "% ..." text refuses it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

public class GeneralPage extends Page {
	private FlexTable table;

	private TextInputField priority;

	private String loadedPriority = "";

	public GeneralPage(StpPage owner, String name, DeviceConnection connection) {
		super(name != null ? name : "General", StpPage.getPanel(owner), connection);
	}

	protected void build() {
		table = new FlexTable(new String[] { "Setting", "Value" });
		add(table, BorderLayout.CENTER);
		priority = new TextInputField("Bridge Priority", 8);
		add(priority, BorderLayout.SOUTH);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		List rows = new ArrayList();
		String[] bridge = first(read(device, "show spanning-tree", "Bridge"));
		String[] root = first(read(device, "show spanning-tree", "Root"));
		String[] bridgeNames = { "Bridge Priority", "Bridge MAC Address", "Hello Time", "Max Age", "Forward Delay" };
		String[] rootNames = { "Root Priority", "Root MAC Address", "Root Cost", "Root Port" };
		for (int i = 0; i < bridgeNames.length && i < bridge.length; i++)
			rows.add(pair(bridgeNames[i], bridge[i]));
		for (int i = 0; i < rootNames.length && i < root.length; i++)
			rows.add(pair(rootNames[i], root[i]));
		table.setRows(rows);
		loadedPriority = bridge.length > 0 ? bridge[0] : "";
		priority.setText(loadedPriority);
	}

	static String[] first(List lines) {
		return lines.isEmpty() ? new String[0] : (String[]) lines.get(0);
	}

	boolean apply() throws ConfigException {
		if (priority.getValue().equals(loadedPriority))
			return true;
		send(panel.getDevice(), "spanning-tree vlan 1 priority " + priority.getValue());
		return true;
	}
}
