/*
 * STP tab "Port": each port's spanning tree state, cost and priority (the port lines of
 * "show spanning-tree", see GeneralPage). It also gives the STP page the port names and whether
 * each port takes part (a state other than DIS).
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PortPage extends Page {
	private final StpPage owner;

	private FlexTable table;

	public PortPage(StpPage owner, String name, DeviceConnection connection) {
		super(name != null ? name : "Port", StpPage.getPanel(owner), connection);
		this.owner = owner;
	}

	protected void build() {
		table = new FlexTable(new String[] { "Port", "State", "Cost", "Priority" });
		add(table, BorderLayout.CENTER);
	}

	/** @return the port lines of "show spanning-tree" */
	static List ports(Page page, CommonSwitch device) throws ConfigException {
		List ports = new ArrayList();
		List lines = page.read(device, "show spanning-tree", null);
		for (int i = 0; i < lines.size(); i++) {
			String[] fields = (String[]) lines.get(i);
			if (fields.length == 4 && !Arrays.asList("Bridge", "Root", "UplinkFast").contains(fields[0]))
				ports.add(fields);
		}
		return ports;
	}

	protected void show(CommonSwitch device) throws ConfigException {
		List ports = ports(this, device);
		table.setRows(rowsOf(ports));
		String[] names = new String[ports.size()];
		boolean[] enabled = new boolean[names.length];
		List list = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			names[i] = ((String[]) ports.get(i))[0];
			enabled[i] = !((String[]) ports.get(i))[1].equals("DIS");
			list.add(names[i]);
		}
		StpPage.setPortNames(owner, names);
		StpPage.setPortEnabled(owner, enabled);
		StpPage.setPortList(owner, list);
	}
}
