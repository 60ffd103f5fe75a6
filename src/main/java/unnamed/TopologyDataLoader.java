/*
 * Loads a view's topology data and connects the view to live updates. It fetches cluster data,
 * reads the device options, loads actual-speed data, and fetches IP addresses only when the IPAddr
 * option is set. It then swaps the pane content on the event thread, passes the results to
 * TopologyView.updateTopology, and registers the view for cluster-data pushes. Each failed fetch
 * is logged and leaves its value null, so updateTopology can receive nulls.
 */
package unnamed;

import javax.swing.SwingUtilities;

public final class TopologyDataLoader implements Runnable
{
    private final TopologyView view;

    public TopologyDataLoader(TopologyView view)
    {
        this.view = view;
    }

    public void run()
    {
        ClusterData clusterData = null;
        IpResultSet ips = null;
        ActualSpeedData speeds = null;
        try
        {
            clusterData = (ClusterData)view.dataService.getData("clusterdata");
        }
        catch(ConfigException e)
        {
            TopologyView.log.error((new StringBuffer()).append("TopologyView: Error while getting [clusterdata] - ").append(e.getMessage()).toString());
        }
        // The options are needed below to decide whether IP addresses get fetched at all.
        view.options = view.connection.getDeviceConfig();
        try
        {
            speeds = TopologyView.loadActualSpeedData(view, true);
        }
        catch(ConfigException configexception)
        {
            TopologyView.log.error((new StringBuffer()).append("TopologyView: Error while getting [actualspeeddata] - ").append(configexception).toString());
        }
        if(view.options.isOptionSet("IPAddr"))
        {
            try
            {
                ips = (IpResultSet)view.dataService.getData("ipaddresses");
            }
            catch(ConfigException configexception1)
            {
                TopologyView.log.error((new StringBuffer()).append("TopologyView: Error while getting [ipaddresses] - ").append(configexception1.getMessage()).toString());
            }
        }
        try
        {
            // invokeAndWait blocks until the pane swap has finished, so updateTopology runs with
            // the scroll pane already in place.
            SwingUtilities.invokeAndWait(new TopologyPanelUpdater(view));
        }
        catch(Exception exception)
        {
            TopologyView.log.error((new StringBuffer()).append("TopologyView: Failed to update the topology scroll pane - ").append(exception.getMessage()).toString());
        }
        TopologyView.updateTopology(view, clusterData, ips, speeds);
        try
        {
            // The view is added as a listener before push starts, so updates from the start of the
            // push reach it.
            view.dataService.addPushListener("clusterdata", view);
            view.dataService.startPush("clusterdata");
        }
        catch(ConfigException e)
        {
            TopologyView.log.error("TopologyView: Exception occured calling startPush(\"clusterdata\")");
        }
    }
}
