/*
 * Draws the GBIC in one port alone, with its LEDs and selection, as DevicePalette draws a switch.
 */
package unnamed;

public class PanelEditorFactory5 extends DevicePalette {

	public PanelEditorFactory5(Port port) {
		super(port.getSwitch(), java.util.Collections.singletonList(port));
	}
}
