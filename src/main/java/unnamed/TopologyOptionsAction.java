/*
 * Action that hands perform off to the view's showTopologyOptions, passing itself along.
 */
package unnamed;

public final class TopologyOptionsAction extends Action
{
	private final TopologyView view;

	public TopologyOptionsAction(TopologyView view)
	{
		this.view = view;
	}

	public void perform()
	{
		view.showTopologyOptions(this);
	}
}
