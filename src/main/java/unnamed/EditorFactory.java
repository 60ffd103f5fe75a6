/*
 * The front panel of a 2950 switch with fixed fibre uplinks, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class EditorFactory extends DevicePalette {

	public EditorFactory(CommonSwitch device) {
		super(device);
	}
}
