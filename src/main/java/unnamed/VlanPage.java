/*
 * STP tab "VLAN": the member's VLANs, each with its spanning tree's ports, without the reserved
 * VLANs 1002-1005. Reads "show vlan brief": tab-separated lines <vlan id> <name> <ports, comma separated>.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VlanPage extends Page {
	private final StpPage owner;

	private FlexTable table;

	public VlanPage(StpPage owner, String name, DeviceConnection connection) {
		super(name != null ? name : "VLAN", StpPage.getPanel(owner), connection);
		this.owner = owner;
	}

	protected void build() {
		table = new FlexTable(new String[] { "VLAN", "Name", "Ports" });
		add(table, BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		List vlans = read(device, "show vlan brief", null);
		String[] ids = new String[vlans.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = ((String[]) vlans.get(i))[0];
		List kept = Arrays.asList(StpPage.stripReservedNames(owner, ids));
		List shown = new ArrayList();
		for (int i = 0; i < vlans.size(); i++)
			if (kept.contains(ids[i]))
				shown.add(vlans.get(i));
		table.setRows(rowsOf(shown));
	}
}
