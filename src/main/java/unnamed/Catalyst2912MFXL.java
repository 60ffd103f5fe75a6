/*
 * Models a switch with twelve 100BaseFX Fast Ethernet ports in one row.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2912MFXL extends AbstractCatalyst2900Device {

	public Catalyst2912MFXL(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2912MF-XL";
		location = "Catalyst 2912MF-XL";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 12; ++i) {
			fs.add(new FastEthernetPort(this, 0, i));
			// Because the group holds only these ports, position i - 1 is the port just added;
			// each gets mode 2, unlike the alternating 0 and 1 that addPairedPorts sets.
			fs.get(i - 1).setMode(2);
		}
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900m.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is created on the first call and the same instance is returned on every
		// later call.
		if (palette == null)
			palette = new Catalyst2900ModularPalette(this);
		return palette;
	}
}
