/*
 * Plays the default toolkit beep each time a mouse button is released on the component this
 * adapter listens to.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class BeepOnMouseReleaseAdapter extends MouseAdapter
{
	public void mouseReleased(MouseEvent event)
	{
		Toolkit.getDefaultToolkit().beep();
	}
}
