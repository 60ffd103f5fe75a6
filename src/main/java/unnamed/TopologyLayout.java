/*
 * Where the topology draws each member, by member serial number. The layout is kept in the
 * commander's "topology" ConfigFile (one "x,y" value a member): load reads it when the view opens,
 * a move or an arrange marks it changed, and save writes it back.
 */
package unnamed;

import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopologyLayout {

	private static final Map positions = new HashMap();

	private static ConfigFile file;

	private static boolean changed;

	/** Reads the saved layout of the commander's cluster, dropping unsaved moves. */
	public static synchronized void load(CommonSwitch commander) throws ConfigException {
		file = new ConfigFile(commander.getVendor(), commander, "topology");
		positions.clear();
		changed = false;
	}

	public static synchronized boolean isLoaded() {
		return file != null;
	}

	/** @return the member's position: moved, else saved, else null */
	public static synchronized Point getPosition(CommonSwitch member) {
		Point p = (Point) positions.get(member.getVendor());
		if (p == null && file != null) {
			String[] xy = file.getValue(member.getVendor()).split(",");
			if (xy.length == 2) {
				try {
					p = new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
					positions.put(member.getVendor(), p);
				} catch (NumberFormatException e) {
					p = null;
				}
			}
		}
		return p == null ? null : new Point(p);
	}

	public static synchronized void setPosition(CommonSwitch member, Point p) {
		positions.put(member.getVendor(), new Point(Math.max(0, p.x), Math.max(0, p.y)));
		changed = true;
	}

	/** Gives members that have no position yet one in the next free cell of a grid. */
	static synchronized void place(List nodes) {
		int cell = 0;
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			CommonSwitch member = ((Device) i.next()).getSwitch();
			if (getPosition(member) == null) {
				Point p;
				do {
					p = cellOf(cell++);
				} while (isTaken(p));
				positions.put(member.getVendor(), p);
			}
		}
	}

	private static boolean isTaken(Point p) {
		return positions.containsValue(p);
	}

	private static Point cellOf(int n) {
		// The commander's cell has a row of its own, so its links to the first row are drawn apart.
		if (n > 0)
			n += 3;
		return new Point(40 + (n % 4) * 170, 40 + (n / 4) * 130);
	}

	/** Lays the members out anew: the commander first, the others in a grid after it. */
	static synchronized void arrange(List nodes) {
		int n = 0;
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			CommonSwitch member = ((Device) i.next()).getSwitch();
			if (member.isCommandSwitch())
				positions.put(member.getVendor(), cellOf(n++));
		}
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			CommonSwitch member = ((Device) i.next()).getSwitch();
			if (!member.isCommandSwitch())
				positions.put(member.getVendor(), cellOf(n++));
		}
		changed = true;
	}

	public static synchronized boolean isChanged() {
		return changed;
	}

	public static synchronized void save() throws ConfigException {
		if (file == null)
			throw new ConfigException("No topology layout is open");
		String[] keys = new String[positions.size()];
		String[] values = new String[keys.length];
		int n = 0;
		for (Iterator i = positions.entrySet().iterator(); i.hasNext(); n++) {
			Map.Entry e = (Map.Entry) i.next();
			Point p = (Point) e.getValue();
			keys[n] = (String) e.getKey();
			values[n] = p.x + "," + p.y;
		}
		if (!file.updateValues(keys, values))
			throw new ConfigException("The topology layout could not be written");
		changed = false;
	}
}
