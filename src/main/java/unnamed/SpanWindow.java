/*
 * SPAN window (">Port>SPAN..."): the member's device panel above its SpanTask (the monitor table
 * and the Modify button). The window's Apply and Refresh reach the task.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class SpanWindow extends ViewPanel {
	private DevicePanel panel;

	private SpanTask task;

	public SpanWindow(DeviceConnection connection) {
		super(connection);
	}

	static DevicePanel panelOf(SpanWindow page) {
		return page.panel;
	}

	public void buildPage() {
		setTitle("SPAN");
		setHelpId("spandg");
		panel = new DevicePanel(connection);
		panel.setPath(">Port>SPAN...");
		addPanel(panel);
		task = new SpanTask(this, null, connection);
		JComponent content = task.getContent();
		// the window's own Apply, Refresh and Close serve the task
		content.remove(((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.SOUTH));
		addSection(content);
	}

	public void onLoad(Event event) {
		task.load();
	}

	public boolean onApply(Event event) {
		return task.apply();
	}
}
