/*
 * A gigabit port, named GigabitEthernet<slot>/<port>.
 */
package unnamed;

public class GigabitPort extends Port {

	public GigabitPort(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
		name = "GigabitEthernet" + name;
	}
}
