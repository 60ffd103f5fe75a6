/*
 * Asks one member for its IP address ("show ip interface brief", the address on its Vlan1 line),
 * puts it in the shared result set, and wakes the adapter when it was the last task pending.
 */
package unnamed;

public class IpAddressTask implements Runnable {

	private final IpAddressAdapter adapter;

	private final IpResultSet results;

	private final CommonSwitch device;

	public IpAddressTask(IpAddressAdapter adapter, IpResultSet results, CommonSwitch device) {
		this.adapter = adapter;
		this.results = results;
		this.device = device;
	}

	public void run() {
		try {
			String[] lines = adapter.context.getCli().exec(device.getVendor(), "show ip interface brief");
			String error = CliAccess.errorOf(lines);
			if (error.length() > 0)
				IpAddressAdapter.getLogger().error("IpAddressTask: " + device.getVendor() + " - " + error);
			else
				for (int i = 0; i < lines.length; i++) {
					String[] row = lines[i].trim().split("\\s+");
					if (row.length >= 2 && row[0].equalsIgnoreCase("Vlan1"))
						results.put(device, row[1]);
				}
		} finally {
			synchronized (adapter) {
				if (--adapter.pendingCount == 0)
					adapter.notifyAll();
			}
		}
	}
}
