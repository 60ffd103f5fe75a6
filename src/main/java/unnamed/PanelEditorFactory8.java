/*
 * The front panel of a 2900 XL switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory8 extends DevicePalette {

	public PanelEditorFactory8(CommonSwitch device) {
		super(device);
	}
}
