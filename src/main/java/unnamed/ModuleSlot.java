/*
 * An uplink module port of a fixed switch (e.g. the A and B ports 26 and 27 of a 1900), named
 * FastEthernet<slot>/<port>.
 */
package unnamed;

public class ModuleSlot extends FastEthernetPort {

	public ModuleSlot(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
	}
}
