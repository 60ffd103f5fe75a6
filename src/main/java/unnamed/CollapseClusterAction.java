/*
 * Action whose perform call hands off to the view's collapseCluster and passes itself as the
 * caller.
 */
package unnamed;

public final class CollapseClusterAction extends Action
{
    private final TopologyView view;

    public CollapseClusterAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.collapseCluster(this);
    }
}
