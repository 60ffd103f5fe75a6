/*
 * Models a switch with twenty-four Fast Ethernet ports in pairs and two GBIC uplinks.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950G_24EI extends AbstractCatalyst2950Device {

	public Catalyst2950G_24EI(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C2950G-24-EI";
		location = "Catalyst 2950G-24";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		addPairedPorts(fs, 24);
		addComboPorts(fs, 2);
		slots.add(0, fs);
	}

	/** Reads the GBIC types of the uplinks while the device is up and stackable or of type 8. */
	public void updateMenu() {
		super.updateMenu();
		if (this.isUp() && (this.isStackable() || this.type == 8))
			assignGbicTypes();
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
