/*
 * The front panel of a 1900 switch, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory6 extends DevicePalette {

	public PanelEditorFactory6(CommonSwitch device) {
		super(device);
	}
}
