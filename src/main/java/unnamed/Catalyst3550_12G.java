/*
 * Models a switch with ten GBIC ports and two 10/100/1000 ports.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst3550_12G extends AbstractCatalyst3500Device {

	public Catalyst3550_12G(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C3550-12G";
		location = "Catalyst 3550-12G";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		addComboPorts(fs, 10);
		fs.add(new GigabitPort(this, 0, 11));
		fs.add(new GigabitPort(this, 0, 12));
		slots.add(0, fs);
	}

	/** Reads the GBIC types of the uplinks while the device is up and stackable or of type 8. */
	public void updateMenu() {
		super.updateMenu();
		if (this.isUp() && (this.isStackable() || this.type == 8))
			assignGbicTypes();
	}

	public Image getDeviceImage() {
		return device.getCli().loadImage("c3550.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst3500Palette(this);
		return palette;
	}
}
