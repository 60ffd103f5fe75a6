/*
 * Models a switch with four Fast Ethernet ports and twenty-four long-reach ports.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2924LRE extends AbstractLreSwitchDevice {

	public Catalyst2924LRE(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		// These two entries go into menuItems in the constructor, so they are already there when
		// ClusterData.load calls updateMenu on each member.
		menuItems.add(">Device>LRE Profiles...");
		menuItems.add("is_vdsl_switch");

		typeName = "WS-C2924-LRE-XL";
		location = "Catalyst 2924-LRE-XL";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 4; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
		// The 24 long-reach ports reuse numbers 1 to 24 in slot 0. Through setIfIndex(i + 3), port
		// 1 gets interface index 4 and port 24 gets 27.
		for (int i = 1; i <= 24; ++i) {
			Port gp = new GigabitPort(this, 0, i);
			gp.setIfIndex(i + 3);
			fs.add(gp);
		}
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c3500.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is built once, on the first call, and returned again after that.
		if (palette == null)
			palette = new LreSwitchPalette(this);
		return palette;
	}
}
