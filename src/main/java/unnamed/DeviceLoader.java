/*
 * Finds what a device page works on: the member the user selected (loadDevice) and, for the SPAN
 * page, the row of that member's monitor session, read from its port names and monitor flags.
 */
package unnamed;

public class DeviceLoader {
	private final DeviceInfo info;

	public DeviceLoader(DeviceInfo info) {
		this.info = info;
	}

	public CommonSwitch loadDevice() {
		return info.getSelectedDevice();
	}

	/** @return the row of the first port that monitors others, or null when no port does */
	public SessionRow loadRow(CommonSwitch device) {
		CliAccess access = device.getCli();
		String[] ports = access.getPortNames(device.getVendor());
		String[] flags = access.getPortFlags(device.getVendor());
		if (ports == null || flags == null)
			return null;
		for (int i = 0; i < ports.length && i + 1 < flags.length; i++) {
			StringList monitored = new StringList();
			for (int j = 1; j < flags[i + 1].length() && j <= ports.length; j++)
				if (flags[i + 1].charAt(j) == '1')
					monitored.add(ports[j - 1]);
			if (monitored.size() > 0)
				return new SessionRow(null, ports[i], monitored);
		}
		return null;
	}
}
