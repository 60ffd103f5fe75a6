/*
 * The single gigabit port of an uplink module; it has no port number of its own (-1), so it is
 * named GigabitEthernet<slot>/1.
 */
package unnamed;

public class FixedUplinkPort extends Port {

	public FixedUplinkPort(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
		name = "GigabitEthernet" + dev_slot + "/1";
	}
}
