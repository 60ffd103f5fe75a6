/*
 * Action whose perform call hands off to the view's showLinkReport and passes itself as the
 * caller.
 */
package unnamed;

public final class LinkReportMenuAction extends Action
{
    private final TopologyView view;

    public LinkReportMenuAction(TopologyView view)
    {
        this.view = view;
    }

    public void perform()
    {
        view.showLinkReport(this);
    }
}
