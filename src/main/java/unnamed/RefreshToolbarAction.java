/*
 * Action that hands perform off to the view's refreshTopology, passing itself along.
 */
package unnamed;

public final class RefreshToolbarAction extends Action
{
	private final TopologyView view;

	public RefreshToolbarAction(TopologyView view)
	{
		this.view = view;
	}

	public void perform()
	{
		view.refreshTopology(this);
	}
}
