/*
 * The IP addresses collected for the members, by member serial number. Tasks fill it from their
 * own threads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IpResultSet implements AdapterResult {

	private final Map addresses = new HashMap();

	public synchronized void put(CommonSwitch member, String ip) {
		addresses.put(member.getVendor(), ip);
	}

	/** @return the member's address, or null when none was collected */
	public synchronized String getIpAddress(CommonSwitch member) {
		return (String) addresses.get(member.getVendor());
	}
}
