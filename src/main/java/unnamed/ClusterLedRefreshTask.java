/*
 * Runnable that forces a refresh of the "clusterLED" data on the page's data service and prints a
 * message to standard output if the refresh fails.
 */
package unnamed;

public final class ClusterLedRefreshTask implements Runnable
{
	private final ClusterRefreshPage page;

	public ClusterLedRefreshTask(ClusterRefreshPage page)
	{
		this.page = page;
	}

	public void run()
	{
		try
		{
			page.clusterService.refresh("clusterLED", 0);
		}
		catch(ConfigException e)
		{
			System.out.println("Forced refresh of cluster LEDs FAILED");
		}
	}
}
