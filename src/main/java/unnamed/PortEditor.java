/*
 * Draws a module of Fast Ethernet ports alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class PortEditor extends DevicePalette {

	public PortEditor(PortGroup group) {
		super(group.getSwitch(), group.getPorts());
	}
}
