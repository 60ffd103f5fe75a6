/*
 * Runs on the event thread once SpanTask has read the session of the selected monitor port:
 * opens the SpanPage that edits it in a frame of the main window's desktop.
 */
package unnamed;

import java.awt.GraphicsEnvironment;

import javax.swing.JInternalFrame;

class RefreshRunnable implements Runnable {
	private final SpanTask task;

	RefreshRunnable(SpanTask task) {
		this.task = task;
	}

	public void run() {
		SpanPage page = new SpanPage(task);
		javax.swing.JComponent content = page.getContent();
		CMS cms = CMS.getContext(null);
		if (GraphicsEnvironment.isHeadless() || cms == null || cms.getDesktop() == null)
			return;
		JInternalFrame frame = new JInternalFrame(page.getTitle(), true, true, true, true);
		frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		frame.setContentPane(content);
		frame.pack();
		cms.getDesktop().add(frame);
		frame.setVisible(true);
		frame.toFront();
	}
}
