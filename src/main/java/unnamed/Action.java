/*
 * Base of the topology view's actions: a Swing action whose name and icon the view sets, and whose
 * choice from a menu, popup or toolbar runs perform.
 */
package unnamed;

import java.awt.event.ActionEvent;

public abstract class Action extends javax.swing.AbstractAction {

	public abstract void perform();

	public void actionPerformed(ActionEvent e) {
		perform();
	}
}
