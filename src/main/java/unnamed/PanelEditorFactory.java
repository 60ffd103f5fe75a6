/*
 * The front panel of a long-reach switch (4 Fast Ethernet and 12 long-reach ports), laid out by DevicePalette from the ports' modes.
 */
package unnamed;

public class PanelEditorFactory extends DevicePalette {

	public PanelEditorFactory(CommonSwitch device) {
		super(device);
	}
}
