/*
 * Models a switch with twenty-four Fast Ethernet ports in pairs and the two 100BaseFX uplinks 25 and 26.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950C_24 extends AbstractCatalyst2950Device {

	public Catalyst2950C_24(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2950C-24";
		location = "Catalyst 2950C-24";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		addPairedPorts(fs, 24);
		fs.add(new FastEthernetPort(this, 0, 25));
		fs.add(new FastEthernetPort(this, 0, 26));
		slots.add(0, fs);
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c2950.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst2950GbicPalette(this);
		return palette;
	}
}
