/*
 * The program's main class. It connects to the commander named by the "cms.commander" setting
 * (host:port, default this machine, localhost:2323; the first argument may give it too), opens the
 * main window with the menu bar that MenuItems and MenuBuilder register, the cluster tree and a
 * desktop where the pages open, and loads the cluster from the commander.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Each constructor stores itself in the static context, so getContext(null) hands back the latest
 * CMS built; the menu bar is built in show from MenuBase items, and pages are created by
 * reflection when their items are chosen.
 */
public class CMS {

	private static CMS context;

	private final DeviceConnection connection;

	private final Desktop desktop = new Desktop();

	private final ClusterTreeView treeView;

	private boolean windowOpen;

	public static void main(String[] args) throws Exception {
		// The system property wins; the first argument only serves as its default, so
		// "-Dcms.commander=a:1" ignores args[0].
		String commander = System.getProperty("cms.commander", args.length > 0 ? args[0] : "localhost:2323");
		int colon = commander.lastIndexOf(':');
		DeviceConnection connection = new DeviceConnection(colon < 0 ? commander : commander.substring(0, colon),
				colon < 0 ? 2323 : Integer.parseInt(commander.substring(colon + 1)));
		// The window is built and shown on the Swing event thread, and main waits for that before
		// it returns.
		SwingUtilities.invokeAndWait(() -> new CMS(connection).show());
	}

	public CMS(DeviceConnection connection) {
		context = this;
		this.connection = connection;
		treeView = new ClusterTreeView(this, connection);
		new MenuItems().registerMenus();
		new MenuBuilder().buildMenus();
	}

	/**
	 * A non-null owner is returned as is; null falls back to the last constructed CMS.
	 */
	public static CMS getContext(CMS owner) {
		return owner != null ? owner : context;
	}

	public Desktop getDesktop() {
		return desktop;
	}

	ClusterTreeView getTreeView() {
		return treeView;
	}

	public void setWindowOpen(boolean open) {
		windowOpen = open;
	}

	public boolean isWindowOpen() {
		return windowOpen;
	}

	void show() {
		JFrame frame = new JFrame("Cluster Management Suite");
		frame.setJMenuBar(buildMenuBar());
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeView.getComponent(), desktop);
		split.setDividerLocation(220);
		frame.getContentPane().add(split, BorderLayout.CENTER);
		frame.getContentPane().add(connection.progress.getStatusLabel(), BorderLayout.SOUTH);
		frame.addWindowListener(new CmsWindowListener(this));
		// Closing the main window ends the program; CmsWindowListener still receives the window
		// events first.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1000, 700);
		frame.setVisible(true);
		// The push listener is registered before the first load is queued, and each pushed value
		// reaches treeView.update through invokeLater, so the tree is only updated on the event
		// thread.
		connection.getDataService().addPushListener("clusterdata",
				(key, value) -> SwingUtilities.invokeLater(() -> treeView.update((ClusterData) value)));
		// The first fetch runs on the data service's worker, not on the event thread, so the
		// window stays responsive while the cluster loads.
		connection.getDataService().getWorker().enqueue(this::loadCluster);
	}

	void loadCluster() {
		try {
			ClusterData data = (ClusterData) connection.getDataService().getData("clusterdata");
			SwingUtilities.invokeLater(() -> treeView.update(data));
		} catch (ConfigException e) {
			// An access-denied message starts an AccessDeniedThread; any other failure shows its
			// message in an error dialog.
			if (CliAccess.ACCESS_DENIED.equals(e.getMessage()))
				new AccessDeniedThread(this).start();
			else
				Dialogs.showError(desktop, "Error", e.getMessage());
		}
	}

	JMenuBar buildMenuBar() {
		JMenuBar bar = new JMenuBar();
		Map menus = new HashMap();
		for (Iterator i = MenuBase.getItems().iterator(); i.hasNext();) {
			MenuBase.Item item = (MenuBase.Item) i.next();
			// The leading character of the path is dropped before splitting on ">":
			// ">Configuration>Ports" gives ["Configuration", "Ports"], a bar menu "Configuration"
			// holding the item "Ports".
			String[] names = item.path.substring(1).split(">");
			// Popup items belong to the port's right-click menu, not the menu bar.
			if (names[0].equals("Popup"))
				continue;
			JMenu parent = null;
			String key = "";
			// Each intermediate menu is made once, keyed by its path prefix such as
			// ">Configuration", so items sharing a prefix share a menu; only the first level goes
			// on the bar, and each new menu gets EnableOnOpen.
			for (int n = 0; n < names.length - 1; n++) {
				key += ">" + names[n];
				JMenu menu = (JMenu) menus.get(key);
				if (menu == null) {
					menus.put(key, menu = new JMenu(names[n]));
					if (parent == null)
						bar.add(menu);
					else
						parent.add(menu);
					menu.addMenuListener(new EnableOnOpen(menu));
				}
				parent = menu;
			}
			// A one-name path yields only a top-level menu with no item, added once per path.
			if (parent == null) {
				if (!menus.containsKey(item.path))
					menus.put(item.path, bar.add(new JMenu(names[0])));
				continue;
			}
			if (item.hasSeparatorBefore())
				parent.addSeparator();
			JMenuItem menuItem = new JMenuItem(names[names.length - 1]);
			// EnableOnOpen finds the registered item again through this client property.
			menuItem.putClientProperty(MenuBase.Item.class, item);
			if (item.key != null)
				menuItem.setAccelerator(KeyStroke.getKeyStroke(item.key.replace("ctrl", "control")));
			URL icon = item.icon == null ? null : CMS.class.getResource("/images/" + item.icon);
			if (icon != null)
				menuItem.setIcon(new ImageIcon(icon));
			// Every click calls open again, so each choice makes a new page instance.
			menuItem.addActionListener(e -> open(item.path, item.handler));
			parent.add(menuItem);
		}
		return bar;
	}

	/** Opens the item's page on the selected member. */
	public Object open(String path, Class handler) {
		if (handler == null)
			return null;
		Object page;
		try {
			// Only a public constructor taking a DeviceConnection is found; a missing one, or one
			// that throws, ends in an error dialog naming the path and the cause.
			Constructor make = handler.getConstructor(DeviceConnection.class);
			page = make.newInstance(connection);
		} catch (ReflectiveOperationException e) {
			Throwable cause = e.getCause() == null ? e : e.getCause();
			Dialogs.showError(desktop, "Error", path + ": " + cause);
			return null;
		}
		// A MenuCommandHandler acts on the path itself, a ViewPanel opens in an internal frame,
		// and any other object is created and returned without being shown.
		if (page instanceof MenuCommandHandler)
			((MenuCommandHandler) page).onMenuSelected(path);
		else if (page instanceof ViewPanel)
			show(path, (ViewPanel) page);
		return page;
	}

	private void show(String path, ViewPanel page) {
		JInternalFrame pageFrame = new JInternalFrame(page.getTitle(), true, true, true, true);
		pageFrame.getContentPane().add(page.getContent());
		pageFrame.setTitle(page.getTitle());
		pageFrame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		// The view registry marks the path open while its frame exists and clears it once the
		// frame is closed and disposed.
		pageFrame.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosed(InternalFrameEvent e) {
				connection.getViewRegistry().setOpen(path, false);
			}
		});
		pageFrame.pack();
		desktop.add(pageFrame);
		connection.getViewRegistry().setOpen(path, true);
		pageFrame.setVisible(true);
	}

	/** Enables a menu's items, when it opens, by the access they need and the selected member. */
	private class EnableOnOpen implements MenuListener {
		private final JMenu menu;

		EnableOnOpen(JMenu menu) {
			this.menu = menu;
		}

		/**
		 * An item is enabled only if its own state allows it, its access level is below 3 or the
		 * connection has full access, and, when a member is selected, that member enables the
		 * path; entries without a MenuBase item, such as submenus, are left unchanged.
		 */
		public void menuSelected(MenuEvent e) {
			CommonSwitch device = connection.getSelectedDevice();
			for (int i = 0; i < menu.getItemCount(); i++) {
				JMenuItem menuItem = menu.getItem(i);
				MenuBase.Item item = menuItem == null ? null : (MenuBase.Item) menuItem.getClientProperty(MenuBase.Item.class);
				if (item != null)
					menuItem.setEnabled(item.getEnabledState()
							&& (item.getAccessLevel() < 3 || connection.hasFullAccess())
							&& (device == null || device.isMenuEnabled(item.path)));
			}
		}

		public void menuDeselected(MenuEvent e) {
		}

		public void menuCanceled(MenuEvent e) {
		}
	}

	/** The desktop where the pages open. */
	public static class Desktop extends JDesktopPane {
		public Dimension getDesktopSize() {
			return getSize();
		}
	}
}
