/*
 * The members the topology view shows (switches) and their topology nodes, found by member serial
 * number, so a node keeps its place and name when the cluster data is read again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Topology {

	/** Every member of the cluster the topology shows, or null before it is first shown. */
	public static CommonSwitch[] switches;

	private static final Map nodes = new HashMap();

	/** Takes the members of newly read cluster data; each node takes its member's new object. */
	static synchronized void setMembers(List members) {
		switches = (CommonSwitch[]) members.toArray(new CommonSwitch[members.size()]);
		for (int i = 0; i < switches.length; i++) {
			Device node = nodeOf(switches[i]);
			node.setProperty("switch", switches[i]);
			node.setDisplayName(switches[i].getHostName());
		}
	}

	static synchronized Device nodeOf(CommonSwitch member) {
		Device node = (Device) nodes.get(member.getVendor());
		if (node == null)
			nodes.put(member.getVendor(), node = new Device(member));
		return node;
	}

	/** Shows a member renamed from oldName to newName under its new name. */
	public static synchronized void renameSwitch(String oldName, String newName) {
		for (Iterator i = nodes.values().iterator(); i.hasNext();) {
			Device node = (Device) i.next();
			if (node.getDisplayName().equals(oldName))
				node.setDisplayName(newName);
		}
		TopologyCanvas.getInstance().repaint();
	}
}
