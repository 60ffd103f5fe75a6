/*
 * The program's connection to the commander switch, handed to every page. It reaches the members
 * through one CliAccess, keeps the one store of shared data (DataService), the topology options,
 * the member the user has selected and the views that are open.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;

public class DeviceConnection implements DeviceInfo {

	public final Progress progress = new Progress();

	private final URL url;

	private final CliAccess cli;

	private final DataService data;

	private final ViewRegistry views = new ViewRegistry();

	private final Resources resources = new Resources();

	private DeviceConfig config;

	private CommonSwitch selected;

	private Boolean fullAccess;

	public DeviceConnection(String host, int port) throws MalformedURLException {
		url = new URL("http", host, port, "/");
		cli = new CliAccess(host, port);
		data = new DataService(this);
	}

	public URL getUrl() {
		return url;
	}

	public CliAccess getCli() {
		return cli;
	}

	/** The one store of shared data; the other getters below name the same store. */
	public DataService getDataService() {
		return data;
	}

	public DataService getServices() {
		return data;
	}

	public DataService getCache() {
		return data;
	}

	public DataService getSession() {
		return data;
	}

	public DataService getDataStore() {
		return data;
	}

	public void removeListener(String key, DataService.PushListener listener) {
		data.removeListener(key, listener);
	}

	public DeviceInfo getInfo() {
		return this;
	}

	public Resources getResources() {
		return resources;
	}

	public ViewRegistry getViewRegistry() {
		return views;
	}

	/** Asks the commander once for the privilege level of this session. */
	public synchronized boolean hasFullAccess() {
		if (fullAccess == null)
			fullAccess = Boolean.valueOf(cli.hasFullAccess());
		return fullAccess.booleanValue();
	}

	/** A task that is interrupted, e.g. by closing its view, counts as cancelled. */
	public boolean isCancelled() {
		return Thread.currentThread().isInterrupted();
	}

	public synchronized DeviceConfig getDeviceConfig() {
		if (config == null) {
			config = new DeviceConfig(this);
			getConfigLoader().load(config);
		}
		return config;
	}

	public ConfigLoader getConfigLoader() {
		return new ConfigLoader(this);
	}

	public boolean usesBatchUpdate() {
		return true;
	}

	/** The topology node selected in the topology view (a link's first end), or null. */
	public Device getDevice() {
		SelectionItem[] items = TopologyCanvas.getSelection();
		if (items.length == 0)
			return null;
		GraphElement target = items[0].getTarget();
		return target instanceof Device ? (Device) target : ((GraphEdge) target).getLink().getEndpointA();
	}

	/**
	 * The member selected in the cluster tree or Front Panel, or the commander when none is, as the
	 * current cluster data holds it (so a page opened after a change reads the changed member).
	 */
	public CommonSwitch getSelectedDevice() {
		try {
			ClusterData current = (ClusterData) data.getData("clusterdata");
			if (selected == null)
				return current.getCommander();
			CommonSwitch member = current.getMember(selected.getMemberNumber());
			return member != null ? member : selected;
		} catch (ConfigException e) {
			return selected;
		}
	}

	public void setSelectedDevice(CommonSwitch device) {
		selected = device;
	}

	/** Loads the images that the program ships under /images. */
	public static class Resources {
		public Object getResource(String path) {
			URL found = DeviceConnection.class.getResource(path);
			return found == null ? null : new ImageIcon(found);
		}
	}

	/** The menu paths whose views are open now. */
	public static class ViewRegistry {
		private final Set open = new HashSet();

		public synchronized boolean isOpen(String path) {
			return open.contains(path);
		}

		public synchronized void setOpen(String path, boolean isOpen) {
			if (isOpen)
				open.add(path);
			else
				open.remove(path);
		}
	}

	/** Shows what a long task waits for in the main window's status line. */
	public static class Progress {
		private javax.swing.JLabel status = new javax.swing.JLabel(" ");

		public javax.swing.JLabel getStatusLabel() {
			return status;
		}

		public Object begin() {
			return new Object();
		}

		public void update(String message, Object task) {
			javax.swing.SwingUtilities.invokeLater(() -> status.setText(message.length() == 0 ? " " : message));
		}

		public void end(Object task) {
			update("", task);
		}
	}
}
