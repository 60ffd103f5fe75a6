/*
 * Loads a DeviceConfig from the commander's ConfigFile.
 */
package unnamed;

/**
 * Loads a DeviceConfig from the commander's "configfile" properties file, found through the
 * cluster data in the connection's store; a ConfigException is logged, not thrown.
 */
public class ConfigLoader {

	private final DeviceConnection connection;

	public ConfigLoader(DeviceConnection connection) {
		this.connection = connection;
	}

	public void load(DeviceConfig config) {
		try {
			// On first use this loads the cluster data and pushes it to its listeners.
			ClusterData data = (ClusterData) connection.getDataService().getData("clusterdata");
			CommonSwitch commander = data.getCommander();
			config.load(new ConfigFile(commander.getVendor(), commander, "configfile"));
		} catch (ConfigException e) {
			Logger.getDefault().error("ConfigLoader: " + e.getMessage());
		}
	}
}
