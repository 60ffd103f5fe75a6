/*
 * Models a switch with twenty-two 10/100 and two 100BaseFX Fast Ethernet ports in one row.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2924CXL extends AbstractCatalyst2900XlDevice {

	public Catalyst2924CXL(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2924C-XL";
		location = "Catalyst 2924C-XL";

		// Each pass adds port i, numbered 1 to 24, so the port just added sits at index i - 1, and
		// setMode(2) is applied to it there.
		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
		// The group is inserted at position 0 of slots and numbered slot 0 by PortGroup.create, so
		// the panel finds it first.
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is built on the first call and the same instance is returned after that.
		if (palette == null)
			palette = new Catalyst2900XlPalette(this);
		return palette;
	}
}
