/*
 * Menu handler that queues a cluster-data refresh on the data service's worker for any menu
 * selection. It also queues an LED refresh when the front-panel view is open. The other handler
 * methods do nothing or return null or false.
 */
package unnamed;

public class ClusterRefreshPage
  implements MenuCommandHandler
{
    protected DeviceConnection connection;
    protected DataService clusterService;

    public ClusterRefreshPage(DeviceConnection connection)
    {
        this.connection = connection;
        clusterService = connection.getDataService();
    }

    public void setStatus(String s, String s1)
    {
    }

    public Device findDevice(String s)
    {
        return null;
    }

    public boolean isEnabled(String s)
    {
        return false;
    }

    public void onMenuSelected(String s)
    {
        refreshClusterData();
        // The LED refresh is queued only while the registry reports that view as open.
        if(connection.getViewRegistry().isOpen(">View>Front Panel..."))
            refreshClusterLeds();
    }

    protected void refreshClusterData()
    {
        // The task goes onto the worker's queue and is not run on the calling thread.
        clusterService.getWorker().enqueue(new ClusterDataRefreshTask(this));
    }

    protected void refreshClusterLeds()
    {
        clusterService.getWorker().enqueue(new ClusterLedRefreshTask(this));
    }
}
