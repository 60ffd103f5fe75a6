/*
 * Draws the GBIC in one port alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class GbicPalette extends DevicePalette {

	public GbicPalette(Port port) {
		super(port.getSwitch(), java.util.Collections.singletonList(port));
	}
}
