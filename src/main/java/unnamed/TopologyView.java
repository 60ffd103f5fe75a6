/*
 * The Topology view (">View>Topology..."): a frame on the desktop with the topology's menu bar,
 * toolbar and popup, whose items are the topology and cluster actions. Opening it starts a
 * TopologyDataLoader, which swaps the loading panel for the TopologyScrollPane and hands the loaded
 * data to updateTopology; "clusterdata" pushes redraw it with speeds and addresses read anew.
 * Closing it asks, through TopologyCloseHandler, to save a changed layout.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.util.Iterator;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Each instance handles the Topology menu items and the "clusterdata" pushes; the instance that
 * opened the frame is registered as ClusterTreeView.topologyWindow, and other instances pass
 * layout commands on to it.
 */
public class TopologyView implements MenuCommandHandler, DataService.PushListener {

	static Logger log = Logger.getDefault();

	DeviceConnection connection;

	DataService dataService;

	/**
	 * refreshTopology reads these anew from the connection; updateTopology hands them to the
	 * canvas, which reads them at each paint.
	 */
	DeviceConfig options;

	final JPanel loadingPanel = new JPanel(new BorderLayout());

	final Pane topologyPane = new Pane();

	public JInternalFrame frame;

	/**
	 * False until the first updateTopology has run on the event thread; until then each draw loads
	 * the saved layout, and window activation does not refetch addresses.
	 */
	private boolean shown;

	/**
	 * Read and written through the static accessors below; loadCluster and a successful saveLayout
	 * clear it.
	 */
	private boolean unsavedLayout;

	/**
	 * The address set last drawn; null when the IPAddr option was off or the fetch failed, which
	 * the activation listener takes as a cue to fetch addresses again.
	 */
	private IpResultSet ips;

	/**
	 * Only wires the connection; the frame, menus and loader are built by onMenuSelected when the
	 * view is opened.
	 */
	public TopologyView(DeviceConnection connection) {
		this.connection = connection;
		dataService = connection.getDataService();
		loadingPanel.add(new JLabel("Loading the topology...", JLabel.CENTER), BorderLayout.CENTER);
	}

	/** The pane of the frame: the loading panel, then the topology scroll pane. */
	static class Pane extends JPanel {
		Pane() {
			super(new BorderLayout());
		}

		void removeContent(Component c) {
			remove(c);
		}

		/**
		 * The wait cursor stays on the pane while the loading panel is shown.
		 */
		void setWaiting(boolean waiting) {
			setCursor(Cursor.getPredefinedCursor(waiting ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
		}

		JPanel getContentPane() {
			return this;
		}

		void validateContent() {
			revalidate();
		}

		void repaintContent() {
			repaint();
		}
	}

	public void onMenuSelected(String item) {
		// >View>Automatic Topology Layout and >View>Save Topology Layout act on the open view.
		if (item.endsWith("Topology Layout")) {
			// With no view open, the layout items do nothing.
			if (ClusterTreeView.topologyWindow == null)
				return;
			if (item.endsWith("Save Topology Layout"))
				ClusterTreeView.topologyWindow.saveLayout(null);
			else
				ClusterTreeView.topologyWindow.arrangeTopology(null);
			return;
		}
		// A second open request raises the open frame; this instance then stays unused.
		if (ClusterTreeView.topologyWindow != null) {
			ClusterTreeView.topologyWindow.frame.toFront();
			return;
		}
		AppFrame window = new AppFrame("Topology");
		frame = window;
		JMenuBar bar = new JMenuBar();
		JMenu view = new JMenu("Topology");
		view.add(named(new RefreshMenuAction(this), "Refresh"));
		view.add(named(new ArrangeAction(this), "Automatic Layout"));
		view.add(named(new SaveLayoutAction(this), "Save Layout"));
		view.add(named(new CollapseClusterAction(this), "Collapse Cluster"));
		view.addSeparator();
		view.add(named(new LinkReportMenuAction(this), "Link Report..."));
		view.add(named(new PropertiesMenuAction(this), "Properties..."));
		view.add(named(new LegendAction(this), "Legend..."));
		view.add(named(new TopologyOptionsAction(this), "Topology Options..."));
		JMenu cluster = new JMenu("Cluster");
		cluster.add(named(new ClusterInsertAction(this), "Expand Cluster"));
		cluster.add(named(new ClusterLoadAction(this), "Load Saved Layout"));
		cluster.add(named(new ClusterUpdateAction(this), "Update Cluster"));
		cluster.add(named(new ClusterRemoveAction(this), "Remove From View"));
		cluster.add(named(new ClusterSaveAction(this), "Save Cluster Layout"));
		cluster.add(named(new ClusterSelectAction(this), "Select All"));
		bar.add(view);
		bar.add(cluster);
		window.setJMenuBar(bar);
		JToolBar tools = new JToolBar();
		tools.add(named(new RefreshToolbarAction(this), "Refresh"));
		JPopupMenu popup = new JPopupMenu();
		popup.add(named(new RefreshPopupAction(this), "Refresh"));
		popup.add(named(new ClusterRefreshAction(this), "Refresh Cluster"));
		popup.add(named(new PropertiesPopupAction(this), "Properties..."));
		popup.add(named(new LinkReportPopupAction(this), "Link Report..."));
		// The popup goes on the one shared canvas, whose getPopupLocation selects the
		// right-clicked element before the popup's actions run.
		TopologyCanvas.getInstance().setComponentPopupMenu(popup);
		topologyPane.add(loadingPanel, BorderLayout.CENTER);
		topologyPane.setWaiting(true);
		window.getContentPane().add(tools, BorderLayout.NORTH);
		window.getContentPane().add(topologyPane, BorderLayout.CENTER);
		window.setCloseHandler(new TopologyCloseHandler(this));
		window.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				// Options changed elsewhere show at once; addresses asked for anew are fetched.
				if (shown && options.isOptionSet("IPAddr") && ips == null)
					refreshTopology(null);
				// The canvas reads its options at each paint, so a repaint is enough to show
				// changed options.
				TopologyCanvas.getInstance().repaint();
			}

			// Clearing the reference lets the next menu request build a new frame instead of
			// raising this closed one.
			public void internalFrameClosed(InternalFrameEvent e) {
				ClusterTreeView.setTopologyWindow(null);
				connection.getViewRegistry().setOpen(item, false);
			}
		});
		window.setSize(640, 480);
		CMS.getContext(null).getDesktop().add(window);
		// Registered before the loader starts, so the layout items and a second open request reach
		// this view while data is still loading.
		ClusterTreeView.setTopologyWindow(this);
		connection.getViewRegistry().setOpen(item, true);
		window.setVisible(true);
		// The loader runs on its own thread; updateTopology moves the drawing onto the event
		// thread.
		new Thread(new TopologyDataLoader(this), "TopologyDataLoader").start();
	}

	/**
	 * Returns the same action so it can be named and added in one expression.
	 */
	private static Action named(Action action, String name) {
		action.putValue(javax.swing.Action.NAME, name);
		return action;
	}

	public void setStatus(String item, String status) {
		// The item is ignored; a null status clears the progress text.
		connection.progress.update(status == null ? "" : status, null);
	}

	public Device findDevice(String name) {
		// Null before the first setMembers, which gives no match. With duplicate display names the
		// first member in cluster order wins.
		CommonSwitch[] members = Topology.switches;
		for (int i = 0; members != null && i < members.length; i++)
			if (Topology.nodeOf(members[i]).getDisplayName().equals(name))
				return Topology.nodeOf(members[i]);
		return null;
	}

	public boolean isEnabled(String item) {
		// Every menu item stays enabled.
		return true;
	}

	public boolean isTopologyShown() {
		return shown;
	}

	/** Users without full access cannot change the saved layout, so they are not asked to save. */
	static boolean isSavePromptSuppressed(TopologyView view) {
		return !view.connection.hasFullAccess();
	}

	static boolean hasUnsavedLayout(TopologyView view) {
		return view.unsavedLayout;
	}

	static void setUnsavedLayout(TopologyView view, boolean unsaved) {
		view.unsavedLayout = unsaved;
	}

	/** @param reload read the speeds from the commander anew */
	static ActualSpeedData loadActualSpeedData(TopologyView view, boolean reload) throws ConfigException {
		// Clearing the stored entry first makes getData read the speeds again.
		if (reload)
			view.dataService.clear("actualspeed");
		return (ActualSpeedData) view.dataService.getData("actualspeed");
	}

	/** Draws the cluster; any of the values may be null when its load failed. */
	static void updateTopology(TopologyView view, ClusterData data, IpResultSet ips, ActualSpeedData speeds) {
		// Invalid or missing data leaves the current drawing as it is.
		if (data == null || !data.isValid())
			return;
		// Blocks the calling thread until the canvas and Topology have been updated on the event
		// thread.
		onEventThread(() -> {
			// The layout is loaded on the first draw, or when none is open; later pushes keep
			// unsaved moves. It is loaded before setData so the repaint finds saved positions.
			if (!view.shown || !TopologyLayout.isLoaded()) {
				try {
					TopologyLayout.load(data.getCommander());
				} catch (ConfigException e) {
					log.error("TopologyView: layout not read - " + e.getMessage());
				}
			}
			view.ips = ips;
			// Nodes take the new member objects and host names before the canvas repaints with
			// them.
			Topology.setMembers(data.getMembers());
			TopologyCanvas.getInstance().setData(data, ips, speeds, view.options);
			view.shown = true;
		});
	}

	private static void onEventThread(Runnable task) {
		// Runs inline on the event thread, where invokeAndWait would throw.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			log.error("TopologyView: " + e);
		}
	}

	/** Redraws with the pushed cluster data and the speeds and addresses read anew. */
	public void dataPushed(String key, Object value) {
		// The loads below block, so a push delivered on the event thread is re-run on the data
		// service worker.
		if (SwingUtilities.isEventDispatchThread()) {
			dataService.getWorker().enqueue(() -> dataPushed(key, value));
			return;
		}
		ActualSpeedData speeds = null;
		IpResultSet addresses = null;
		try {
			// Speeds are always reloaded; a failure leaves them null and the canvas draws no
			// speeds.
			speeds = loadActualSpeedData(this, true);
		} catch (ConfigException e) {
			log.error("TopologyView: Error while getting [actualspeeddata] - " + e.getMessage());
		}
		// Addresses are fetched only when asked for; otherwise null goes to the canvas.
		if (options.isOptionSet("IPAddr")) {
			dataService.clear("ipaddresses");
			try {
				addresses = (IpResultSet) dataService.getData("ipaddresses");
			} catch (ConfigException e) {
				log.error("TopologyView: Error while getting [ipaddresses] - " + e.getMessage());
			}
		}
		updateTopology(this, (ClusterData) value, addresses, speeds);
	}

	public void arrangeTopology(Action source) {
		// Only the nodes drawn now are arranged; getNodes first gives any unplaced member a grid
		// cell, and hidden or filtered members keep their positions.
		TopologyLayout.arrange(TopologyCanvas.getInstance().getNodes());
		redraw();
	}

	public void collapseCluster(Action source) {
		// Collapsing or expanding also clears the selection.
		TopologyCanvas.getInstance().setCollapsed(true);
	}

	/** Puts the members of a collapsed cluster back in the view. */
	public void insertCluster(Action source) {
		TopologyCanvas.getInstance().setCollapsed(false);
	}

	/** Goes back to the saved layout, dropping unsaved moves. */
	public void loadCluster(Action source) {
		ClusterData data = TopologyCanvas.getInstance().getCluster();
		// Nothing is drawn yet, so there is no commander whose layout could be read.
		if (data == null)
			return;
		try {
			// Load discards every position held in memory; positions are then read lazily from the
			// file. On failure the unsaved flag is kept, but the view is still redrawn.
			TopologyLayout.load(data.getCommander());
			setUnsavedLayout(this, false);
		} catch (ConfigException e) {
			error(e.getMessage());
		}
		redraw();
	}

	/** Leaves the selected members out of the view until the cluster is read again. */
	public void removeCluster(Action source) {
		SelectionItem[] items = TopologyCanvas.getSelection();
		boolean removed = false;
		for (int i = 0; i < items.length; i++)
			if (items[i].getTarget() instanceof Device) {
				TopologyCanvas.getInstance().hide((Device) items[i].getTarget());
				removed = true;
			}
		if (!removed)
			error("Select the members to remove from the view.");
		// The selection is cleared even when nothing was removed.
		TopologyCanvas.clearSelection();
		redraw();
	}

	public void saveCluster(Action source) {
		saveLayout(source);
	}

	public void saveLayout(Action source) {
		// Same rule as isSavePromptSuppressed: without full access the layout is never written.
		if (!connection.hasFullAccess()) {
			error("Saving the layout needs full access.");
			return;
		}
		try {
			// Throws when no layout is open or the write fails; the unsaved flag is cleared only
			// on success.
			TopologyLayout.save();
			setUnsavedLayout(this, false);
		} catch (ConfigException e) {
			error(e.getMessage());
		}
	}

	/** Selects the member of that name, or every member shown when name is null. */
	public void selectCluster(Action source, String name) {
		TopologyCanvas.clearSelection();
		for (Iterator i = TopologyCanvas.getInstance().getNodes().iterator(); i.hasNext();) {
			Device node = (Device) i.next();
			// Matches on display name, so duplicate names are all selected and an unknown name
			// leaves the selection empty.
			if (name == null || name.equals(node.getDisplayName()))
				TopologyCanvas.select(node);
		}
		redraw();
	}

	/** Reads the cluster anew from the commander; the push redraws the view. */
	public void updateCluster(Action source) {
		// The refresh blocks, so it runs on the worker; the resulting push calls dataPushed, which
		// redraws.
		dataService.getWorker().enqueue(() -> {
			try {
				dataService.refresh("clusterdata", 0);
			} catch (ConfigException e) {
				error(e.getMessage());
			}
		});
	}

	/** Reads the options, the cluster, the speeds and the addresses anew. */
	public void refreshTopology(Action source) {
		// Options are read before the cluster refresh so the redraw that follows uses them.
		options = connection.getDeviceConfig();
		updateCluster(source);
	}

	public void showLegend(Action source) {
		// The entries match the colours and strokes paintComponent uses for nodes, frames and
		// links.
		JPanel legend = new JPanel(new java.awt.GridLayout(0, 1));
		legend.add(new JLabel("Red frame: command switch"));
		legend.add(new JLabel("Blue node: member up; grey node: member down"));
		legend.add(new JLabel("Solid line: forwarding link"));
		legend.add(new JLabel("Dashed red line: link blocked by spanning tree"));
		legend.add(new JLabel("Blue: selected"));
		showFrame("Topology Legend", legend, null);
	}

	public void showLinkReport(Action source) {
		// Rows come from the links drawn now, so a collapsed cluster gives an empty report.
		List edges = TopologyCanvas.getInstance().getEdges();
		Object[][] rows = new Object[edges.size()][];
		for (int i = 0; i < rows.length; i++) {
			Link link = ((GraphEdge) edges.get(i)).getLink();
			// Blank when the LinkSpeed option is off or no speed is known for the link.
			String speed = TopologyCanvas.getInstance().speedOf(link);
			rows[i] = new Object[] {link.getEndpointA().getDisplayName(), link.getPortA(),
					link.getEndpointB().getDisplayName(), link.getPortB(), speed == null ? "" : speed,
					link.getStpState()};
		}
		JTable table = new JTable(rows, new Object[] {"Device A", "Port A", "Device B", "Port B", "Speed", "State"});
		// The table only shows the report; its cells cannot be edited.
		table.setEnabled(false);
		showFrame("Link Report", new JScrollPane(table), null);
	}

	public void showProperties(Action source) {
		SelectionItem[] items = TopologyCanvas.getSelection();
		// Only the first selected item is checked, and it must be a link.
		if (items.length == 0 || !(items[0].getTarget() instanceof GraphEdge)) {
			error("Select a link to see its properties.");
			return;
		}
		LinkPropertiesPage page = new LinkPropertiesPage(this, connection);
		Component content = page.getContent();
		showFrame(page.getTitle(), content, null);
	}

	/** Opens Topology Options; when it closes, the view is read again with the options it set. */
	public void showTopologyOptions(Action source) {
		TopologyOptionsPage page = new TopologyOptionsPage(connection);
		Component content = page.getContent();
		// Closing the options page triggers a full refresh so the new options take effect.
		showFrame(page.getTitle(), content, () -> refreshTopology(source));
	}

	private void showFrame(String title, Component content, Runnable onClosed) {
		CMS cms = CMS.getContext(null);
		// With no desktop context nothing opens, and onClosed never runs.
		if (cms == null)
			return;
		JInternalFrame child = new JInternalFrame(title, true, true, true, true);
		child.getContentPane().add(content);
		// Disposing on close makes internalFrameClosed fire, which runs onClosed.
		child.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		if (onClosed != null)
			child.addInternalFrameListener(new InternalFrameAdapter() {
				public void internalFrameClosed(InternalFrameEvent e) {
					onClosed.run();
				}
			});
		child.pack();
		cms.getDesktop().add(child);
		child.setVisible(true);
		child.toFront();
	}

	private void redraw() {
		// Revalidation is needed because the canvas's preferred size follows its node positions.
		TopologyCanvas.getInstance().revalidate();
		TopologyCanvas.getInstance().repaint();
	}

	private void error(String message) {
		// Error dialogs are parented to this view's frame.
		Dialogs.showError(frame, "Topology", message);
	}
}
