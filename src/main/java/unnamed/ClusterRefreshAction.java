/*
 * Action that calls updateCluster, the same method ClusterUpdateAction calls.
 */
package unnamed;

public final class ClusterRefreshAction extends Action {

	private final TopologyView view;

	public ClusterRefreshAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.updateCluster(this);
	}
}
