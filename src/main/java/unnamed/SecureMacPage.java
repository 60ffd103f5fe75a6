/*
 * Port Security tab "Secure MAC Addresses": each port's port security setting and the secure MAC
 * addresses the member holds, shown for one VLAN or all.
 *
 * Reads "show port-security": tab-separated lines
 *   <port name> <Enabled|Disabled> <max secure addresses> <secure address count> <violation action>
 * and "show port-security address": tab-separated lines
 *   <vlan id> <mac address> <port name> <type>
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class SecureMacPage extends Page {
	private final PortSecurityPage owner;

	private FlexTable ports;

	private FlexTable addresses;

	private List secure = new ArrayList();

	public SecureMacPage(PortSecurityPage owner, DeviceConnection connection) {
		super("Secure MAC Addresses", PortSecurityPage.getPanel(owner), connection);
		this.owner = owner;
	}

	protected void build() {
		ports = new FlexTable(new String[] { "Port", "Port Security", "Max Addresses", "Addresses", "Violation" });
		addresses = new FlexTable(new String[] { "VLAN", "MAC Address", "Port", "Type" });
		owner.vlanSet = new VlanSetPicker();
		owner.vlanSet.addActionListener(e -> filter());
		JPanel picker = new JPanel(new FlowLayout(FlowLayout.LEFT));
		picker.add(new JLabel("VLAN"));
		picker.add(owner.vlanSet);
		JPanel lower = new JPanel(new BorderLayout());
		lower.add(picker, BorderLayout.NORTH);
		lower.add(addresses, BorderLayout.CENTER);
		add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, ports, lower), BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) throws ConfigException {
		ports.setRows(rowsOf(read(device, "show port-security", null)));
		secure = read(device, "show port-security address", null);
		TreeSet vlans = new TreeSet((a, b) -> TableHeader.compare(a, b));
		for (int i = 0; i < secure.size(); i++)
			vlans.add(((String[]) secure.get(i))[0]);
		owner.vlanSet.setVlans(vlans);
		filter();
	}

	private void filter() {
		if (addresses == null)
			return;
		String vlan = owner.vlanSet.getVlan();
		List shown = new ArrayList();
		for (int i = 0; i < secure.size(); i++)
			if (vlan == null || vlan.equals(((String[]) secure.get(i))[0]))
				shown.add(secure.get(i));
		addresses.setRows(rowsOf(shown));
	}
}
