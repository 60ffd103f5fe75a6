/*
 * Action that forwards perform to the view's updateCluster, passing itself as source.
 */
package unnamed;

public final class ClusterUpdateAction extends Action {

	private final TopologyView view;

	public ClusterUpdateAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.updateCluster(this);
	}
}
