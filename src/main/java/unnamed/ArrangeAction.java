/*
 * Action whose perform call hands off to the view's arrangeTopology and passes itself as the
 * caller.
 */
package unnamed;

public final class ArrangeAction extends Action
{
    private final TopologyView view;

    public ArrangeAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.arrangeTopology(this);
    }
}
