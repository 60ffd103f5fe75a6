/*
 * Action that calls the view's selectCluster with itself and a null second argument.
 */
package unnamed;

public final class ClusterSelectAction extends Action {

	private final TopologyView view;

	public ClusterSelectAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.selectCluster(this, null);
	}
}
