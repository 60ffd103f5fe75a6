/*
 * A member whose model string names no known model. Its ports are not known, so it has no slots,
 * draws as an empty panel in the device colour and reads no LEDs.
 */
package unnamed;

import java.awt.Image;

public class UnknownSwitch extends CommonSwitch {

	public UnknownSwitch(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "Unknown";
		location = "Unknown switch";
	}

	public CliAccess getCli() {
		return device.getCli();
	}

	public DeviceMeta getSnmp() {
		return snmp;
	}

	public Image getDeviceImage() {
		return null;
	}

	public DevicePalette getPanelFactory() {
		if (palette == null)
			palette = new DevicePalette(this);
		return palette;
	}

	/** @return empty LED arrays: with no known ports there is nothing to ask the CLI for */
	public BufferHolder getLeds(DeviceConnection connection) {
		BufferHolder leds = new BufferHolder();
		sizeLedArrays(leds);
		return leds;
	}
}
