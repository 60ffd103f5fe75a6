/*
 * Action whose perform call hands off to the view's showProperties and passes itself as the
 * caller.
 */
package unnamed;

public final class PropertiesMenuAction extends Action
{
    private final TopologyView view;

    public PropertiesMenuAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.showProperties(this);
    }
}
