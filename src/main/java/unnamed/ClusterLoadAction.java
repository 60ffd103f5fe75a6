/*
 * Action that forwards perform to the view's loadCluster, passing itself as source.
 */
package unnamed;

public final class ClusterLoadAction extends Action {

	private final TopologyView view;

	public ClusterLoadAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.loadCluster(this);
	}
}
