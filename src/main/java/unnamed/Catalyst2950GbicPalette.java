/*
 * The front panel of a 2950 switch with two GBIC uplinks, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst2950GbicPalette extends DevicePalette {

	public Catalyst2950GbicPalette(CommonSwitch device) {
		super(device);
	}
}
