/*
 * Keeps the owning CMS's window-open flag in step with window events. Opening sets the flag to
 * true. Both closing and closed set it to false, so the flag is already false before the window
 * has finished closing.
 */
package unnamed;


import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class CmsWindowListener extends WindowAdapter
{
	private final CMS owner;

	public CmsWindowListener(CMS owner)
	{
		this.owner = owner;
	}

	public void windowClosed(WindowEvent windowevent)
	{
		owner.setWindowOpen(false);
	}

	public void windowClosing(WindowEvent windowevent)
	{
		owner.setWindowOpen(false);
	}

	public void windowOpened(WindowEvent windowevent)
	{
		owner.setWindowOpen(true);
	}
}
