/*
 * The front panel of a single-row 2950 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class Catalyst2950SingleRowPalette extends DevicePalette {

	public Catalyst2950SingleRowPalette(CommonSwitch device) {
		super(device);
	}
}
