/*
 * The LEDs of one switch as getLeds reads them: one byte per port for status, speed and duplex
 * (in slot and port order), two per link-status GBIC, one per module slot and one for the RPS.
 * asByte turns the CLI's LED colour (BLACK, GREEN, AMBER, BROWN) or a plain number into its code;
 * BROWN is the colour CommonSwitch.applyShutdownColors gives an administratively shut-down port.
 */
package unnamed;

public class BufferHolder {

	public static final byte BLACK = 0, GREEN = 1, AMBER = 2, BROWN = 3;

	private static final String[] COLOURS = {"BLACK", "GREEN", "AMBER", "BROWN"};

	public byte[] status = new byte[0];
	public byte[] speed = new byte[0];
	public byte[] duplex = new byte[0];
	public byte[] gbic = new byte[0];
	public byte[] modules = new byte[0];
	public byte[] rps = new byte[0];

	/** True when the LEDs could not be read; message then says why. */
	public boolean failed;

	public String message;

	/** @return the code of a colour name or number, BLACK (off) for null or an unknown name */
	public static byte asByte(String colour) {
		if (colour == null)
			return BLACK;
		String c = colour.trim();
		for (byte i = 0; i < COLOURS.length; i++)
			if (COLOURS[i].equalsIgnoreCase(c))
				return i;
		try {
			return Byte.parseByte(c);
		} catch (NumberFormatException e) {
			return BLACK;
		}
	}
}
