/*
 * Action whose perform call hands off to the view's refreshTopology and passes itself as the
 * caller.
 */
package unnamed;

public final class RefreshMenuAction extends Action
{
    private final TopologyView view;

    public RefreshMenuAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.refreshTopology(this);
    }
}
