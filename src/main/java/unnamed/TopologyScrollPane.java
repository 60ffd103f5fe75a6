/*
 * The scroll pane of the topology view, holding the one TopologyCanvas.
 */
package unnamed;

import javax.swing.JScrollPane;

public class TopologyScrollPane extends JScrollPane {

	private static TopologyScrollPane instance;

	private TopologyScrollPane() {
		super(TopologyCanvas.getInstance());
	}

	public static synchronized TopologyScrollPane getInstance() {
		if (instance == null)
			instance = new TopologyScrollPane();
		return instance;
	}
}
