/*
 * Models a switch with twenty-four Fast Ethernet ports in pairs and two fixed 10/100/1000 uplinks.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950T_24 extends AbstractCatalyst2950Device {

	public Catalyst2950T_24(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2950T-24";
		location = "Catalyst 2950T-24";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		// The Fast Ethernet ports come first in the group. The two uplinks are appended after
		// them, so they follow in group order.
		addPairedPorts(fs, 24);
		// The uplinks are numbered 1 and 2 in slot 0, their own range apart from the Fast Ethernet
		// numbers, and no mode is set on them.
		fs.add(new GigabitPort(this, 0, 1));
		fs.add(new GigabitPort(this, 0, 2));
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2950.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is created on the first call and reused on later ones.
		if (palette == null)
			palette = new Catalyst2950GbicPalette(this);
		return palette;
	}
}
