/*
 * The front panel of a 3500 XL switch with GBIC uplinks, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst3500Palette extends DevicePalette {

	public Catalyst3500Palette(CommonSwitch device) {
		super(device);
	}
}
