/*
 * Draws the topology: each member shown by the options as a node at its TopologyLayout position,
 * labelled with host name, IP address and MAC address as the options ask, and each link between
 * two shown members as a line (dashed red when spanning tree blocks it), labelled with the interface
 * IDs at its ends and its actual speed as the options ask. IP phones, access points, CPEs,
 * candidates and neighbors are shown only when their filter option is set. A collapsed cluster is
 * one node. A click selects a node or a link, a drag moves a node.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;

public class TopologyCanvas extends JPanel {

	private static final int W = 56, H = 36;

	private static TopologyCanvas instance;

	private static final List selection = new ArrayList();

	private ClusterData cluster;

	private IpResultSet ips;

	private ActualSpeedData speeds;

	private DeviceConfig options;

	private final Set hidden = new java.util.HashSet();

	private boolean collapsed;

	private Point dragFrom;

	private TopologyCanvas() {
		setBackground(Color.white);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// getPopupLocation has already selected what a right-click hit.
				if (e.isPopupTrigger())
					return;
				GraphElement hit = elementAt(e.getPoint());
				if (!e.isControlDown())
					clearSelection();
				if (hit != null)
					select(hit);
				dragFrom = hit instanceof Device ? e.getPoint() : null;
				repaint();
			}

			public void mouseDragged(MouseEvent e) {
				if (dragFrom == null || collapsed)
					return;
				for (int i = 0; i < getSelection().length; i++) {
					GraphElement target = getSelection()[i].getTarget();
					if (target instanceof Device) {
						Point p = TopologyLayout.getPosition(((Device) target).getSwitch());
						p.translate(e.getX() - dragFrom.x, e.getY() - dragFrom.y);
						TopologyLayout.setPosition(((Device) target).getSwitch(), p);
					}
				}
				dragFrom = e.getPoint();
				revalidate();
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/**
	 * A right-click on an element not yet selected makes the popup act on it. The popup takes the
	 * trigger before the mouse listener does, so the element is selected here.
	 */
	public Point getPopupLocation(MouseEvent e) {
		GraphElement hit = e == null ? null : elementAt(e.getPoint());
		if (hit != null && !isSelected(hit)) {
			if (!e.isControlDown())
				clearSelection();
			select(hit);
			repaint();
		}
		return super.getPopupLocation(e);
	}

	public static synchronized TopologyCanvas getInstance() {
		if (instance == null)
			instance = new TopologyCanvas();
		return instance;
	}

	public static SelectionItem[] getSelection() {
		synchronized (selection) {
			return (SelectionItem[]) selection.toArray(new SelectionItem[selection.size()]);
		}
	}

	static void select(GraphElement element) {
		synchronized (selection) {
			selection.add(new SelectionItem(element));
		}
	}

	static void clearSelection() {
		synchronized (selection) {
			selection.clear();
		}
	}

	/** Takes what the view loaded; the options are read anew at each paint. */
	void setData(ClusterData cluster, IpResultSet ips, ActualSpeedData speeds, DeviceConfig options) {
		this.cluster = cluster;
		this.ips = ips;
		this.speeds = speeds;
		this.options = options;
		hidden.clear();
		clearSelection();
		revalidate();
		repaint();
	}

	ClusterData getCluster() {
		return cluster;
	}

	void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		clearSelection();
		revalidate();
		repaint();
	}

	boolean isCollapsed() {
		return collapsed;
	}

	/** Leaves a member out of the drawing until the cluster is read again. */
	void hide(Device node) {
		hidden.add(node.getSwitch().getVendor());
	}

	private boolean isShown(CommonSwitch m) {
		if (hidden.contains(m.getVendor()))
			return false;
		if (m instanceof IpPhone)
			return options.isOptionSet("IPPhone");
		if (m instanceof AccessPointDevice)
			return options.isOptionSet("AP");
		if (m instanceof CpeDevice)
			return options.isOptionSet("CPE");
		if (m.getType() == 3 || m.getType() == 4 || m.isClusterCandidate())
			return options.isOptionSet("Candidate");
		if (m.getType() == 6 || m.getType() == 7)
			return options.isOptionSet("Neighbor");
		return true;
	}

	/** The nodes drawn now; a collapsed cluster gives the commander's node alone. */
	List getNodes() {
		List nodes = new ArrayList();
		if (cluster == null)
			return nodes;
		for (Iterator i = cluster.getMembers().iterator(); i.hasNext();) {
			CommonSwitch m = (CommonSwitch) i.next();
			if (collapsed ? m == cluster.getCommander() : isShown(m))
				nodes.add(Topology.nodeOf(m));
		}
		TopologyLayout.place(nodes);
		return nodes;
	}

	/** The links drawn now: those between two drawn members. */
	List getEdges() {
		Set links = new LinkedHashSet();
		if (cluster == null || collapsed)
			return new ArrayList();
		for (Iterator i = cluster.getMembers().iterator(); i.hasNext();) {
			CommonSwitch m = (CommonSwitch) i.next();
			for (Iterator l = m.getLinks().iterator(); l.hasNext();) {
				Link link = (Link) l.next();
				if (isShown(link.firstSwitch) && isShown(link.secondSwitch))
					links.add(link);
			}
		}
		List edges = new ArrayList();
		for (Iterator i = links.iterator(); i.hasNext();)
			edges.add(new GraphEdge((Link) i.next()));
		return edges;
	}

	/** The lines written under a node. */
	List labelsOf(Device node) {
		List labels = new ArrayList();
		CommonSwitch m = node.getSwitch();
		if (collapsed) {
			labels.add("Cluster of " + cluster.getMembers().size());
			return labels;
		}
		if (options.isOptionSet("HName"))
			labels.add(node.getDisplayName());
		if (options.isOptionSet("IPAddr") && ips != null && ips.getIpAddress(m) != null)
			labels.add(ips.getIpAddress(m));
		if (options.isOptionSet("MACAddr"))
			labels.add(m.getIdentity());
		return labels;
	}

	/** The speed written at a link's middle, or null. */
	String speedOf(Link link) {
		return options.isOptionSet("LinkSpeed") && speeds != null ? speeds.getSpeed(link) : null;
	}

	private Point centerOf(Device node) {
		Point p = TopologyLayout.getPosition(node.getSwitch());
		return new Point(p.x + W / 2, p.y + H / 2);
	}

	GraphElement elementAt(Point at) {
		for (Iterator i = getNodes().iterator(); i.hasNext();) {
			Device node = (Device) i.next();
			Point p = TopologyLayout.getPosition(node.getSwitch());
			if (new Rectangle(p.x, p.y, W, H).contains(at))
				return node;
		}
		for (Iterator i = getEdges().iterator(); i.hasNext();) {
			GraphEdge edge = (GraphEdge) i.next();
			Point a = centerOf(edge.getLink().getEndpointA()), b = centerOf(edge.getLink().getEndpointB());
			if (Line2D.ptSegDist(a.x, a.y, b.x, b.y, at.x, at.y) < 4)
				return edge;
		}
		return null;
	}

	private boolean isSelected(GraphElement element) {
		SelectionItem[] items = getSelection();
		for (int i = 0; i < items.length; i++) {
			GraphElement t = items[i].getTarget();
			if (t == element || t instanceof GraphEdge && element instanceof GraphEdge
					&& ((GraphEdge) t).getLink() == ((GraphEdge) element).getLink())
				return true;
		}
		return false;
	}

	public Dimension getPreferredSize() {
		int w = 400, h = 300;
		if (options != null)
			for (Iterator i = getNodes().iterator(); i.hasNext();) {
				Point p = TopologyLayout.getPosition(((Device) i.next()).getSwitch());
				w = Math.max(w, p.x + W + 100);
				h = Math.max(h, p.y + H + 80);
			}
		return new Dimension(w, h);
	}

	protected void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		if (cluster == null || options == null)
			return;
		Graphics2D g = (Graphics2D) g0;
		for (Iterator i = getEdges().iterator(); i.hasNext();) {
			GraphEdge edge = (GraphEdge) i.next();
			Link link = edge.getLink();
			Point a = centerOf(link.getEndpointA()), b = centerOf(link.getEndpointB());
			boolean blocked = !link.getStpState().equalsIgnoreCase("FWD");
			g.setColor(isSelected(edge) ? Color.blue : blocked ? Color.red : Color.darkGray);
			g.setStroke(blocked ? new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
					new float[] {6, 4}, 0) : new BasicStroke(2));
			g.drawLine(a.x, a.y, b.x, b.y);
			g.setStroke(new BasicStroke(1));
			g.setColor(Color.black);
			if (options.isOptionSet("IName")) {
				g.drawString(link.getPortA(), a.x + (b.x - a.x) / 5, a.y + (b.y - a.y) / 5 - 4);
				g.drawString(link.getPortB(), b.x - (b.x - a.x) / 5, b.y - (b.y - a.y) / 5 - 4);
			}
			String speed = speedOf(link);
			if (speed != null)
				g.drawString(speed, (a.x + b.x) / 2 + 4, (a.y + b.y) / 2 + 12);
		}
		for (Iterator i = getNodes().iterator(); i.hasNext();) {
			Device node = (Device) i.next();
			Point p = TopologyLayout.getPosition(node.getSwitch());
			g.setColor(node.getSwitch().isUp() ? new Color(0xCCE0FF) : Color.lightGray);
			g.fillRoundRect(p.x, p.y, W, H, 10, 10);
			g.setColor(isSelected(node) ? Color.blue : node.getSwitch().isCommandSwitch() ? Color.red : Color.black);
			g.drawRoundRect(p.x, p.y, W, H, 10, 10);
			g.setColor(Color.black);
			int y = p.y + H + 14;
			for (Iterator l = labelsOf(node).iterator(); l.hasNext(); y += 14)
				g.drawString((String) l.next(), p.x, y);
		}
	}
}
