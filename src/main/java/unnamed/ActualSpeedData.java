/*
 * The actual speed of each link between members, in Mbps, from the speed column of the commander's
 * "show cluster links" (serialA, portA, serialB, portB, speed).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ActualSpeedData {

	private final Map speeds = new HashMap();

	public static ActualSpeedData load(DeviceConnection connection) throws ConfigException {
		String[] lines = connection.getCli().exec("", "show cluster links");
		CliAccess.check(lines);
		ActualSpeedData data = new ActualSpeedData();
		for (int i = 0; i < lines.length; i++) {
			String[] row = lines[i].split("\t");
			if (row.length >= 5)
				data.speeds.put(row[0] + "\t" + row[1] + "\t" + row[2] + "\t" + row[3], row[4].trim());
		}
		return data;
	}

	/** @return the link's speed as "100 Mbps", or null when the commander gave none */
	public String getSpeed(Link link) {
		String speed = (String) speeds.get(link.getKey());
		return speed == null || speed.length() == 0 ? null : speed + " Mbps";
	}
}
