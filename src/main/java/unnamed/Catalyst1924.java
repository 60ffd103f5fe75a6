/*
 * Models a switch with twenty-four Ethernet ports and the two uplink ports 26 and 27.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst1924 extends AbstractCatalyst1900Device {

	public Catalyst1924(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C1924";
		location = "Catalyst WS-C1924";

		// Ports 1 to 24 take group positions 0 to 23, and the uplinks numbered 26 and 27 follow at
		// positions 24 and 25, so number 25 is skipped.
		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i)
			fs.add(new EthernetPort(this, 0, i));
		fs.add(new ModuleSlot(this, 0, 26));
		fs.add(new ModuleSlot(this, 0, 27));
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900.gif");
	}

	public DevicePalette getPanelFactory() {
		// The palette is created on the first call and the same instance is returned on every
		// later call.
		if (palette == null)
			palette = new Catalyst1900Palette(this);
		return palette;
	}
}
