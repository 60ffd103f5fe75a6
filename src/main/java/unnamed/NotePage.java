/*
 * STP tab "Note": what the optional tabs mean for the member shown.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JTextArea;

public class NotePage extends Page {
	private final JTextArea text = new JTextArea(6, 40);

	public NotePage(StpPage owner, DeviceConnection connection) {
		super("Note", StpPage.getPanel(owner), connection);
	}

	/**
	 * Page.init calls this once, before the first show, so the text area is ready before load
	 * fills it.
	 */
	protected void build() {
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		add(text, BorderLayout.CENTER);
	}

	protected void show(CommonSwitch device) {
		// Each load replaces the whole text; a null host name or version shows as the word null,
		// as string concatenation renders it.
		text.setText(device.getHostName() + " (IOS " + device.getIosVersion() + ") is a trunking switch: "
				+ "UplinkFast applies to the whole switch, and a port's spanning tree settings apply to "
				+ "every VLAN the port carries.");
	}
}
