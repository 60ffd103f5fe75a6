/*
 * The cluster tree of the main window: the commander as root and every member below it, each with
 * its status icon and a tooltip. Selecting a member makes it the device the pages open on.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public class ClusterTreeView {

	static CMS context;

	/** The members shown, in tree row order after the root. */
	static Node[] devices = new Node[0];

	static TopologyTree tree;

	/** The open topology window, or null. */
	static TopologyView topologyWindow;

	DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[0];

	private final DeviceConnection connection;

	private final DefaultTreeModel model = new DefaultTreeModel(new DefaultMutableTreeNode("Cluster"));

	private final TopologyResizeListener resizeListener = new TopologyResizeListener(this);

	public ClusterTreeView(CMS owner, DeviceConnection connection) {
		context = owner;
		this.connection = connection;
		tree = new TopologyTree(this, model);
		ToolTipManager.sharedInstance().registerComponent(tree);
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(t, value, selected, expanded, leaf, row, focus);
				Object item = ((DefaultMutableTreeNode) value).getUserObject();
				if (item instanceof Node && ((Node) item).device.getStatusIcon() != null)
					setIcon(((Node) item).device.getStatusIcon());
				return this;
			}
		});
		tree.addTreeSelectionListener(e -> {
			Object item = ((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).getUserObject();
			if (item instanceof Node)
				connection.setSelectedDevice(((Node) item).device);
		});
	}

	public Component getComponent() {
		return new JScrollPane(tree);
	}

	/** Shows the members of the given cluster data, the commander first. */
	public void update(ClusterData data) {
		CommonSwitch commander = data.getCommander();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(commander == null ? "Cluster" : new Node(commander));
		List members = data.getMembers();
		Node[] shown = new Node[members.size()];
		DefaultMutableTreeNode[] treeNodes = new DefaultMutableTreeNode[members.size()];
		int n = 0;
		for (Iterator i = members.iterator(); i.hasNext();) {
			CommonSwitch member = (CommonSwitch) i.next();
			if (member == commander)
				continue;
			shown[n] = new Node(member);
			treeNodes[n] = new DefaultMutableTreeNode(shown[n]);
			root.add(treeNodes[n++]);
		}
		devices = java.util.Arrays.copyOf(shown, n);
		nodes = java.util.Arrays.copyOf(treeNodes, n);
		model.setRoot(root);
		tree.expandRow(0);
	}

	/** Keeps a maximized topology frame covering the desktop while the topology is open. */
	public static void setTopologyWindow(TopologyView view) {
		CMS.Desktop desktop = context.getDesktop();
		ClusterTreeView owner = context.getTreeView();
		desktop.removeComponentListener(owner.resizeListener);
		topologyWindow = view;
		if (view != null)
			desktop.addComponentListener(owner.resizeListener);
	}

	/** A member as the tree shows it. */
	static class Node {
		final CommonSwitch device;

		Node(CommonSwitch device) {
			this.device = device;
		}

		public String getDisplayName() {
			return device.getHostName() + " (" + device.getMemberNumber() + ")";
		}

		public String getToolTip() {
			return device.getModelNumber() + ", " + device.getMemberIp() + ", " + device.getOperStatus()
					+ (device.isCommandSwitch() ? ", command switch" : "");
		}

		public String toString() {
			return getDisplayName();
		}
	}
}
