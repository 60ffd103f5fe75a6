/*
 * Action that calls updateCluster, the same method ClusterUpdateAction calls.
 */
package unnamed;

public final class ClusterRefreshAction extends Action {

	private final tw view;

	public ClusterRefreshAction(tw view) {
		this.view = view;
	}

	public void perform() {
		view.updateCluster(this);
	}
}
