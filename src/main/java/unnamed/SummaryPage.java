/*
 * STP tab "Summary": whether the member is the root bridge and how many of its ports forward,
 * block or take no part (from "show spanning-tree", see GeneralPage).
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

public class SummaryPage extends Page {
	private FlexTable table;

	public SummaryPage(StpPage owner, String name, DeviceConnection connection) {
		super(name != null ? name : "Summary", StpPage.getPanel(owner), connection);
	}

	protected void build() {
		table = new FlexTable(new String[] { "Item", "Value" });
		add(table, BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		// The Bridge and Root lines and the port lines come from three separate runs of show
		// spanning-tree.
		String[] bridge = GeneralPage.first(read(device, "show spanning-tree", "Bridge"));
		String[] root = GeneralPage.first(read(device, "show spanning-tree", "Root"));
		List ports = PortPage.ports(this, device);
		int forwarding = 0, blocking = 0, disabled = 0;
		for (int i = 0; i < ports.size(); i++) {
			// Any state other than FWD or DIS counts as blocking: states FWD, BLK, LRN, DIS give 1
			// forwarding, 2 blocking, 1 disabled.
			String state = ((String[]) ports.get(i))[1];
			if (state.equals("FWD"))
				forwarding++;
			else if (state.equals("DIS"))
				disabled++;
			else
				blocking++;
		}
		List rows = new ArrayList();
		// read drops the kind field, so index 1 is the second field after Bridge or Root; both
		// lines need it before they are compared.
		boolean isRoot = bridge.length > 1 && root.length > 1 && bridge[1].equals(root[1]);
		// With no second Root field the value is left blank.
		rows.add(pair("Root bridge", isRoot ? "this switch" : root.length > 1 ? root[1] : ""));
		rows.add(pair("Forwarding ports", String.valueOf(forwarding)));
		rows.add(pair("Blocking ports", String.valueOf(blocking)));
		rows.add(pair("Disabled ports", String.valueOf(disabled)));
		table.setRows(rows);
	}
}
