/*
 * The front panel of a 2950 switch with two GBIC uplinks, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory4 extends DevicePalette {

	public PanelEditorFactory4(CommonSwitch device) {
		super(device);
	}
}
