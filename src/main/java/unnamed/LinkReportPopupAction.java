/*
 * Action that hands perform off to the view's showLinkReport, passing itself along.
 */
package unnamed;

public final class LinkReportPopupAction extends Action
{
	private final TopologyView view;

	public LinkReportPopupAction(TopologyView view)
	{
		this.view = view;
	}

	public void perform()
	{
		view.showLinkReport(this);
	}
}
