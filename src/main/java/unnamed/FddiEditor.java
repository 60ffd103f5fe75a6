/*
 * Draws an FDDI port alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class FddiEditor extends DevicePalette {

	public FddiEditor(Port port) {
		super(port.getSwitch(), java.util.Collections.singletonList(port));
	}
}
