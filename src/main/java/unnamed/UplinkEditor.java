/*
 * Draws an uplink module alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class UplinkEditor extends DevicePalette {

	public UplinkEditor(PortGroup group) {
		super(group.getSwitch(), group.getPorts());
	}
}
