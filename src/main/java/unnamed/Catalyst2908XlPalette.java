/*
 * The front panel of a 8-port 2900 XL switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst2908XlPalette extends DevicePalette {

	public Catalyst2908XlPalette(CommonSwitch device) {
		super(device);
	}
}
