/*
 * STP tab "Bridge", on members that run more than one kind of spanning tree: the bridge ID and
 * timers of the member and of the root bridge (from "show spanning-tree", see GeneralPage).
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

public class BridgePage extends Page {
	private FlexTable table;

	public BridgePage(StpPage owner, DeviceConnection connection) {
		super("Bridge", StpPage.getPanel(owner), connection);
	}

	protected void build() {
		table = new FlexTable(new String[] { "Bridge", "Priority", "MAC Address" });
		add(table, BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		String[] bridge = GeneralPage.first(read(device, "show spanning-tree", "Bridge"));
		String[] root = GeneralPage.first(read(device, "show spanning-tree", "Root"));
		List rows = new ArrayList();
		if (bridge.length > 1)
			rows.add(new ValueRow(new Object[] { "This switch", bridge[0], bridge[1] }, new int[0]));
		if (root.length > 1)
			rows.add(new ValueRow(new Object[] { "Root", root[0], root[1] }, new int[0]));
		table.setRows(rows);
	}
}
