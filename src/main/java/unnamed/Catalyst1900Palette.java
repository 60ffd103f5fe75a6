/*
 * The front panel of a 1900 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst1900Palette extends DevicePalette {

	public Catalyst1900Palette(CommonSwitch device) {
		super(device);
	}
}
