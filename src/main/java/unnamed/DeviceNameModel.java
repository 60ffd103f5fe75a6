/*
 * The name a device panel shows for its member: the member's current host name.
 */
package unnamed;

public class DeviceNameModel {
	private CommonSwitch device;

	public DeviceNameModel(CommonSwitch device) {
		this.device = device;
	}

	/** Follows the panel's member as the current cluster data holds it. */
	public void setDevice(CommonSwitch device) {
		this.device = device;
	}

	public String getName() {
		return device.getHostName();
	}
}
