/*
 * Runnable that forces a refresh of the "clusterdata" data on the page's data service and prints a
 * message to standard output if the refresh fails.
 */
package unnamed;

public final class ClusterDataRefreshTask implements Runnable
{
	private final ClusterRefreshPage page;

	public ClusterDataRefreshTask(ClusterRefreshPage page)
	{
		this.page = page;
	}

	public void run()
	{
		try
		{
			page.clusterService.refresh("clusterdata", 0);
		}
		catch(ConfigException e)
		{
			System.out.println("Forced refresh of cluster data FAILED");
		}
	}
}
