/*
 * Models a switch with eight GBIC ports.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst3508GXL extends AbstractCatalyst3500Device {

	public Catalyst3508GXL(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C3508G-XL";
		location = "Catalyst 3508G-XL";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		addComboPorts(fs, 8);
		slots.add(0, fs);
	}

	/** Reads the GBIC types of the uplinks while the device is up and stackable or of type 8. */
	public void updateMenu() {
		super.updateMenu();
		if (this.isUp() && (this.isStackable() || this.type == 8))
			assignGbicTypes();
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c3500.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst3500Palette(this);
		return palette;
	}
}
