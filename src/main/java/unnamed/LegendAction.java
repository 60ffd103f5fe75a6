/*
 * Action whose perform call hands off to the view's showLegend and passes itself as the caller.
 */
package unnamed;

public final class LegendAction extends Action
{
    private final TopologyView view;

    public LegendAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.showLegend(this);
    }
}
