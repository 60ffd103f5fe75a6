/*
 * The front panel of a modular 2900 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst2900ModularPalette extends DevicePalette {

	public Catalyst2900ModularPalette(CommonSwitch device) {
		super(device);
	}
}
