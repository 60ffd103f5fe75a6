/*
 * One interface of a switch, named by its kind, slot and number (e.g. FastEthernet0/3). It keeps
 * its links, its drawing mode on the front panel (0 top row, 1 bottom row, 2 one middle row) and
 * its interface index; subclasses set the name prefix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Port {

	protected final CommonSwitch device;

	protected final int slot;

	protected final int portNumber;

	protected String name;

	/** The palette that draws this port alone, made on first request by getEditor. */
	DevicePalette editor;

	/** The links on this port; CommonSwitch.addLink and removeLink keep it in step. */
	List links = new ArrayList(0);

	private int mode = 2;

	private int ifIndex;

	public Port(CommonSwitch dev, int dev_slot, int port_no) {
		device = dev;
		slot = dev_slot;
		portNumber = port_no;
		ifIndex = port_no - 1;
		name = dev_slot + "/" + port_no;
	}

	public String getName() {
		return name;
	}

	public CommonSwitch getSwitch() {
		return device;
	}

	public int getSlotNumber() {
		return slot;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setIfIndex(int ifIndex) {
		this.ifIndex = ifIndex;
	}

	/** @return false for a place that holds no usable interface, e.g. an empty module bay */
	public boolean isEnabled() {
		return true;
	}
}
