/*
 * The name a device panel shows for its member: the member's current host name.
 */
package unnamed;

public class DeviceNameModel {
	private final CommonSwitch device;

	public DeviceNameModel(CommonSwitch device) {
		this.device = device;
	}

	public String getName() {
		return device.getHostName();
	}
}
