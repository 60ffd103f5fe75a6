/*
 * The front panel of a long-reach switch (4 Fast Ethernet and 12 long-reach ports), laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class LreSwitchPalette extends DevicePalette {

	public LreSwitchPalette(CommonSwitch device) {
		super(device);
	}
}
