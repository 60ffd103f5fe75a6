/*
 * The front panel of a single-row 2950 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory3 extends DevicePalette {

	public PanelEditorFactory3(CommonSwitch device) {
		super(device);
	}
}
