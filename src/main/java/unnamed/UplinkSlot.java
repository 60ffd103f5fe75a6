/*
 * The bay of an uplink module with no module reported in it; it is drawn but holds no usable
 * interface.
 */
package unnamed;

public class UplinkSlot extends Port {

	public UplinkSlot(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
		name = "Slot" + name;
	}

	public boolean isEnabled() {
		return false;
	}
}
