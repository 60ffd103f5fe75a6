/*
 * An edge of the topology graph: one Link between two members, kept under the "link" property.
 */
package unnamed;

public class GraphEdge extends GraphElement {

	public GraphEdge(Link link) {
		setProperty("link", link);
	}

	public Link getLink() {
		return (Link) getProperty("link");
	}
}
