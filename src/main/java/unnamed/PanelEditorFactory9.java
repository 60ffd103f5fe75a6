/*
 * The front panel of a 3500 XL switch with GBIC uplinks, laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory9 extends DevicePalette {

	public PanelEditorFactory9(CommonSwitch device) {
		super(device);
	}
}
