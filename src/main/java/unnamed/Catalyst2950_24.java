/*
 * Models a switch with twenty-four Fast Ethernet ports in one row; like the 2950-12 it runs the standard image.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950_24 extends AbstractCatalyst2950Device {

	public Catalyst2950_24(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2950-24";
		location = "Catalyst 2950-24";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
		slots.add(0, fs);
	}

	/** The standard image lacks ACL, QoS, the AVVID and security wizards and the resource monitor. */
	void updateMenu() {
		super.updateMenu();
		String[] lacking = {">Device>ACL...", ">Device>QoS>Maps...", ">Device>QoS>Classes...",
				">Device>QoS>Policies...", "Trust Type", ">Device>AVVID Wizards>Voice...",
				">Device>AVVID Wizards>Video...", ">Device>AVVID Wizards>Data...",
				">Device>Security Wizard...", ">Reports>Resource Monitor...", "mask_restricted_acl", "4K_Vlan"};
		for (int i = 0; i < lacking.length; i++)
			menuItems.remove(lacking[i]);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2950.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst2950SingleRowPalette(this);
		return palette;
	}
}
