/*
 * Replaces the loading panel in the view's topology pane with the topology scroll pane and turns
 * off the waiting state. It then revalidates and repaints so the new content is laid out and
 * drawn.
 */
package unnamed;

public final class TopologyPanelUpdater implements Runnable
{
    private final TopologyView view;

    public TopologyPanelUpdater(TopologyView view)
    {
        this.view = view;
    }

    public void run()
    {
        view.topologyPane.removeContent(view.loadingPanel);
        view.topologyPane.setWaiting(false);
        view.topologyPane.getContentPane().add(TopologyScrollPane.getInstance(), "Center");
        view.topologyPane.validateContent();
        view.topologyPane.repaintContent();
    }
}
