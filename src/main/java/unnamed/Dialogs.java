/*
 * Error and confirmation dialogs of the program, shown on the event thread over the given parent.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Dialogs {

	public static void showError(Component parent, String title, String message) {
		Logger.getDefault().error(title + ": " + message);
		onEventThread(() -> JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE));
	}

	public static boolean confirm(Component parent, String title, String message) {
		boolean[] answer = new boolean[1];
		onEventThread(() -> answer[0] = JOptionPane.showConfirmDialog(parent, message, title,
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION);
		return answer[0];
	}

	private static void onEventThread(Runnable dialog) {
		// Without a screen (tests) the dialog is not shown; showError has logged its text.
		if (java.awt.GraphicsEnvironment.isHeadless())
			return;
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(dialog);
		} catch (Exception e) {
			Logger.getDefault().error("Dialogs: " + e.getMessage());
		}
	}
}
