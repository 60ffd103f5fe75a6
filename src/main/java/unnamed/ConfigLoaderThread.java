/*
 * Background thread that gets the config loader from the owner view's connection and loads the
 * given DeviceConfig with it. It does nothing when no loader is available.
 */
package unnamed;

public final class ConfigLoaderThread extends Thread {

	private final DeviceConfig config;

	private final TopologyOptionsPage owner;

	public ConfigLoaderThread(DeviceConfig config, TopologyOptionsPage owner) {
		this.config = config;
		this.owner = owner;
	}

	public void run() {
		ConfigLoader loader = owner.connection.getConfigLoader();
		if (loader != null) loader.load(config);
	}
}
