/*
 * Action that forwards perform to the view's insertCluster, passing itself as source.
 */
package unnamed;

public final class ClusterInsertAction extends Action {

	private final tw view;

	public ClusterInsertAction(tw view) {
		this.view = view;
	}

	public void perform() {
		view.insertCluster(this);
	}
}
