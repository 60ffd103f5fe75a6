/*
 * A 10/100 Fast Ethernet port, named FastEthernet<slot>/<port>.
 */
package unnamed;

public class FastEthernetPort extends Port {

	public FastEthernetPort(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
		name = "FastEthernet" + name;
	}
}
