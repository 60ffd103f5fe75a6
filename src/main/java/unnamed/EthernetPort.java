/*
 * A 10 Mbps Ethernet port, named Ethernet<slot>/<port>.
 */
package unnamed;

public class EthernetPort extends Port {

	public EthernetPort(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
		name = "Ethernet" + name;
	}
}
