/*
 * What a page's connection tells about the device it shows: its topology options and how they
 * are loaded and saved, and the member the user has selected.
 */
package unnamed;

public interface DeviceInfo {

	DeviceConfig getDeviceConfig();

	ConfigLoader getConfigLoader();

	boolean usesBatchUpdate();

	CommonSwitch getSelectedDevice();
}
