/*
 * Thread that, when run, shows an access-denied error dialog on the desktop of the owner CMS's
 * context.
 */
package unnamed;


public final class AccessDeniedThread extends Thread
{
	private final CMS owner;

	public AccessDeniedThread(CMS owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		Dialogs.showError(CMS.getContext(owner).getDesktop(), "Access Denied", "Access denied. You do not have permission to obtain information.");
	}
}
