/*
 * Action that forwards perform to the view's removeCluster, passing itself as source.
 */
package unnamed;

public final class ClusterRemoveAction extends Action {

	private final TopologyView view;

	public ClusterRemoveAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.removeCluster(this);
	}
}
