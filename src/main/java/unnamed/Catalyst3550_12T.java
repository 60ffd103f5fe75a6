/*
 * Models a switch with ten 10/100/1000 ports and two GBIC uplinks.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst3550_12T extends AbstractCatalyst3500Device {

	public Catalyst3550_12T(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "WS-C3550-12T";
		location = "Catalyst 3550-12T";

		PortGroup fs = PortGroup.create("Fixed", 0, this);
		for (int i = 1; i <= 10; ++i) {
			fs.add(new GigabitPort(this, 0, i));
			fs.get(i - 1).setMode(2);
		}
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
		return device.getCli().loadImage("c3550.gif");
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new Catalyst3500Palette(this);
		return palette;
	}
}
