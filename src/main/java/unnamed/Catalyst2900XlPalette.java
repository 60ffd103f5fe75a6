/*
 * The front panel of a 2900 XL switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst2900XlPalette extends DevicePalette {

	public Catalyst2900XlPalette(CommonSwitch device) {
		super(device);
	}
}
