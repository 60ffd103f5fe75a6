/*
 * The front panel of a modular 2900 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory2 extends DevicePalette {

	public PanelEditorFactory2(CommonSwitch device) {
		super(device);
	}
}
