/*
 * Models a switch with twenty-four Fast Ethernet ports in one row.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2924MXL extends AbstractCatalyst2900Device {

	public Catalyst2924MXL(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2924M-XL";
		location = "Catalyst 2924M-XL";

		// Port numbers run from 1 to 24. The port added in pass i is at index i - 1, and that is
		// where it gets mode 2.
		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
		// The single group goes into slots at position 0, matching the slot number 0 it was
		// created with.
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900m.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is created lazily on the first call and cached in palette.
		if (palette == null)
			palette = new Catalyst2900ModularPalette(this);
		return palette;
	}
}
