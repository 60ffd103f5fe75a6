/*
 * Action that calls the view's selectCluster with itself and a null second argument.
 */
package unnamed;

public final class ClusterSelectAction extends Action {

	private final tw view;

	public ClusterSelectAction(tw view) {
		this.view = view;
	}

	public void perform() {
		view.selectCluster(this, null);
	}
}
