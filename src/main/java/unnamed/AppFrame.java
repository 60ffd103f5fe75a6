/*
 * An internal frame of the program that asks its close handler before it closes.
 */
package unnamed;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class AppFrame extends JInternalFrame {

	private EventAction closeHandler;

	public AppFrame(String title) {
		super(title, true, true, true, true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent e) {
				if (closeHandler == null || closeHandler.onClose(AppFrame.this))
					dispose();
			}
		});
	}

	public void setCloseHandler(EventAction handler) {
		closeHandler = handler;
	}
}
