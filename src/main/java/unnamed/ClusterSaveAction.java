/*
 * Action that forwards perform to the view's saveCluster, passing itself as source.
 */
package unnamed;

public final class ClusterSaveAction extends Action {

	private final TopologyView view;

	public ClusterSaveAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.saveCluster(this);
	}
}
