/*
 * Models a switch with twenty-four Ethernet ports in slot 0 and the two module bays A and B as slots 1 and 2.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2820 extends AbstractCatalyst1900Device {

	public Catalyst2820(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "cisco 2820";
		location = "Catalyst 2820";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 24; ++i)
			fs.add(new EthernetPort(this, 0, i));
		slots.add(0, fs);
		slots.add(1, new Module1Port("Module A", 1, this));
		slots.add(2, new Module1Port("Module B", 2, this));
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2900.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst1900Palette(this);
		return palette;
	}
}
