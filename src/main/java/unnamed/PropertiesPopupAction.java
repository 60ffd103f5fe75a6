/*
 * Action that hands perform off to the view's showProperties, passing itself along.
 */
package unnamed;

public final class PropertiesPopupAction extends Action
{
	private final TopologyView view;

	public PropertiesPopupAction(TopologyView view)
	{
		this.view = view;
	}

	public void perform()
	{
		view.showProperties(this);
	}
}
