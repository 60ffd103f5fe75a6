/*
 * Draws an empty module bay alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class ModuleEditor extends DevicePalette {

	public ModuleEditor(PortGroup group) {
		super(group.getSwitch(), group.getPorts());
	}
}
