/*
 * Action that forwards perform to the view's insertCluster, passing itself as source.
 */
package unnamed;

public final class ClusterInsertAction extends Action {

	private final TopologyView view;

	public ClusterInsertAction(TopologyView view) {
		this.view = view;
	}

	public void perform() {
		view.insertCluster(this);
	}
}
