/*
 * The front panel of a 8-port 2900 XL switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory7 extends DevicePalette {

	public PanelEditorFactory7(CommonSwitch device) {
		super(device);
	}
}
