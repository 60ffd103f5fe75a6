/*
 * Action that hands perform off to the view's refreshTopology, passing itself along.
 */
package unnamed;

public final class RefreshPopupAction extends Action
{
	private final TopologyView view;

	public RefreshPopupAction(TopologyView view)
	{
		this.view = view;
	}

	public void perform()
	{
		view.refreshTopology(this);
	}
}
