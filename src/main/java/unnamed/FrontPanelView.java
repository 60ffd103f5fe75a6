/*
 * Front Panel view (">View>Front Panel..."): one row a cluster member, in the stored member order
 * when there is one, each with the member's name and its palette, the drawn front panel whose
 * ports show the "clusterLED" status colours. Dragging (or clicking) over the panels outlines the
 * area with the SelectionOverlay and selects the ports it meets on the first member it touches;
 * that member becomes the connection's selected device and the ports stay in getSelectedPorts
 * for the device pages. "clusterdata" and "clusterLED" pushes (Refresh, Arrange Front Panel)
 * rebuild the rows and recolour the ports.
 */
package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.MouseInputAdapter;

public class FrontPanelView extends ViewPanel implements DataService.PushListener {

	private final JPanel rows = new JPanel();

	private final SelectionOverlay overlay = new SelectionOverlay(this);

	private final List palettes = new ArrayList();

	private final Map labels = new HashMap();

	private final List selectedPorts = new ArrayList();

	private Point anchor;

	public FrontPanelView(DeviceConnection connection) {
		super(connection);
	}

	protected void init() {
		setViewTitle("Front Panel");
		setHelpTopic("frontpanel");
		setButtonStyle(1);
		rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
		JPanel stack = new JPanel();
		stack.setLayout(new OverlayLayout(stack));
		stack.add(overlay);
		stack.add(rows);
		MouseInputAdapter mouse = new MouseInputAdapter() {
			public void mousePressed(MouseEvent e) {
				anchor = e.getPoint();
				overlay.showRectangle();
				overlay.setRectangle(anchor.x, anchor.y, 0, 0);
			}

			public void mouseDragged(MouseEvent e) {
				if (anchor != null)
					overlay.setRectangle(Math.min(anchor.x, e.getX()), Math.min(anchor.y, e.getY()),
							Math.abs(e.getX() - anchor.x), Math.abs(e.getY() - anchor.y));
			}

			public void mouseReleased(MouseEvent e) {
				mouseDragged(e);
				select(new Rectangle(overlay.x, overlay.y, overlay.width, overlay.height));
				overlay.clearRectangle();
				overlay.repaint();
				anchor = null;
			}
		};
		overlay.addMouseListener(mouse);
		overlay.addMouseMotionListener(mouse);
		stack.addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
				listen(true);
			}

			public void ancestorRemoved(AncestorEvent e) {
				listen(false);
			}

			public void ancestorMoved(AncestorEvent e) {
			}
		});
		listen(true);
		// Opening reads the LEDs as they are now, not as the cache kept them while the view was closed.
		connection.getDataService().clear("clusterLED");
		setViewContent(stack);
	}

	private void listen(boolean on) {
		DataService data = connection.getDataService();
		if (on) {
			data.addPushListener("clusterdata", this);
			data.addPushListener("clusterLED", this);
		} else {
			data.removeListener("clusterdata", this);
			data.removeListener("clusterLED", this);
		}
	}

	/** Reads the members and their LEDs off the event thread, then shows them. */
	public void load() {
		connection.getDataService().getWorker().enqueue(new Runnable() {
			public void run() {
				reload();
			}
		});
	}

	public void dataPushed(String key, final Object value) {
		if (key.equals("clusterLED"))
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showLeds((Map) value);
				}
			});
		else
			load();
	}

	private void reload() {
		try {
			DataService data = connection.getDataService();
			ClusterData cluster = (ClusterData) data.getData("clusterdata");
			final List members = new ArrayList(cluster.getMembers());
			int[] order = cluster.getMemberOrder();
			for (int i = 0; order != null && i < order.length; i++) {
				CommonSwitch member = cluster.getMember(order[i]);
				if (member != null && members.remove(member))
					members.add(i, member);
			}
			final Map leds = (Map) data.getData("clusterLED");
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showMembers(members);
					showLeds(leds);
				}
			});
		} catch (final ConfigException e) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showError(e.getMessage());
				}
			});
		}
	}

	private void showMembers(List members) {
		rows.removeAll();
		palettes.clear();
		labels.clear();
		selectedPorts.clear();
		for (Iterator i = members.iterator(); i.hasNext();) {
			CommonSwitch member = (CommonSwitch) i.next();
			JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JLabel label = new JLabel(member.getMemberNumber() + " " + member.getDeviceName() + " (" + member.getModelNumber() + ")");
			labels.put(member, label);
			row.add(label);
			DevicePalette palette = member.getPalette();
			if (palette != null) {
				palettes.add(palette);
				row.add(palette);
			}
			row.setAlignmentX(Component.LEFT_ALIGNMENT);
			rows.add(row);
		}
		rows.revalidate();
		rows.repaint();
		// The rows come after the frame was packed: let it grow to show them.
		JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, rows);
		if (frame != null && !frame.isMaximum() && (frame.getWidth() < frame.getPreferredSize().width
				|| frame.getHeight() < frame.getPreferredSize().height))
			frame.pack();
	}

	private void showLeds(Map leds) {
		for (Iterator i = palettes.iterator(); i.hasNext();) {
			DevicePalette palette = (DevicePalette) i.next();
			BufferHolder holder = leds == null ? null : (BufferHolder) leds.get(palette.getSwitch());
			palette.setLeds(holder);
			JLabel label = (JLabel) labels.get(palette.getSwitch());
			label.setToolTipText(holder != null && holder.failed ? holder.message : null);
		}
	}

	/** Selects the ports in the area (overlay coordinates) on the first member panel it meets. */
	private void select(Rectangle drawn) {
		Rectangle area = new Rectangle(drawn.x, drawn.y, Math.max(drawn.width, 1), Math.max(drawn.height, 1));
		selectedPorts.clear();
		CommonSwitch member = null;
		for (Iterator i = palettes.iterator(); i.hasNext();) {
			DevicePalette palette = (DevicePalette) i.next();
			Rectangle local = SwingUtilities.convertRectangle(overlay, area, palette);
			if (member == null && local.intersects(new Rectangle(0, 0, palette.getWidth(), palette.getHeight()))) {
				member = palette.getSwitch();
				selectedPorts.addAll(palette.getPortsIn(local));
			}
		}
		for (Iterator i = palettes.iterator(); i.hasNext();)
			((DevicePalette) i.next()).setSelectedPorts(selectedPorts);
		if (member != null)
			connection.setSelectedDevice(member);
	}

	/** @return the ports the user selected on the selected member, in panel order */
	public List getSelectedPorts() {
		return new ArrayList(selectedPorts);
	}
}
