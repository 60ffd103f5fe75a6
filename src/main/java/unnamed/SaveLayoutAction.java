/*
 * Action whose perform call hands off to the view's saveLayout and passes itself as the caller.
 */
package unnamed;

public final class SaveLayoutAction extends Action
{
    private final TopologyView view;

    public SaveLayoutAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.saveLayout(this);
    }
}
