/*
 * One selected element of the topology canvas.
 */
package unnamed;

public class SelectionItem {

	private final GraphElement target;

	public SelectionItem(GraphElement target) {
		this.target = target;
	}

	public GraphElement getTarget() {
		return target;
	}
}
