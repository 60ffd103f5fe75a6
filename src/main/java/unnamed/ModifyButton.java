/*
 * A page's button that tells its change listeners (onChanged) when pressed. Its level is the
 * access it needs: level 3 asks for read-write access to the switch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

public class ModifyButton extends JButton implements Event {
	private final List listeners = new ArrayList();

	private int level;

	public ModifyButton(String text) {
		super(text);
		addActionListener(e -> press());
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void addChangeListener(Object listener) {
		listeners.add(listener);
	}

	private void press() {
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			Object listener = i.next();
			if (level >= 3 && listener instanceof ViewPanel && !((ViewPanel) listener).connection.hasFullAccess())
				((ViewPanel) listener).showError("You must have read-write access to this switch to use " + getText() + ".");
			else
				PageListener.notify(listener, "onChanged", this);
		}
	}
}
