/*
 * An element of the topology graph (a node or an edge), with named properties.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GraphElement {

	private final Map properties = new HashMap();

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
