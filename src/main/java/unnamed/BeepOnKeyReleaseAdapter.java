/*
 * Plays the default toolkit beep each time a key is released on the component this adapter listens
 * to.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class BeepOnKeyReleaseAdapter extends KeyAdapter
{
	public void keyReleased(KeyEvent event)
	{
		Toolkit.getDefaultToolkit().beep();
	}
}
