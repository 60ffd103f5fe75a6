/*
 * Models a switch with twenty-four Fast Ethernet ports in one row.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2924XL extends AbstractCatalyst2900XlDevice {

	public Catalyst2924XL(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2924-XL";
		location = "Catalyst 2924-XL";

		// Each of the 24 ports is added and then, through fs.get(i - 1), set to mode 2, since port
		// numbers start at 1 and indexes at 0.
		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is created on the first call only and the cached one is returned later.
		if (palette == null)
			palette = new Catalyst2900XlPalette(this);
		return palette;
	}
}
