/*
 * One slot of a switch: its name, slot number and ports in order. CommonSwitch keeps slot n at
 * position n of its slot list; module groups (Module1Port, Module4Ports, GbicUplinkModule) fill
 * themselves and draw through an editor made on first request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PortGroup {

	private final String name;

	private final int number;

	protected final CommonSwitch device;

	private final List ports = new ArrayList();

	protected DevicePalette editor;

	public PortGroup(String name, int number, CommonSwitch dev) {
		this.name = name;
		this.number = number;
		this.device = dev;
	}

	public static PortGroup create(String name, int number, CommonSwitch dev) {
		return new PortGroup(name, number, dev);
	}

	public void add(Port port) {
		ports.add(port);
	}

	public Port get(int index) {
		return (Port) ports.get(index);
	}

	public List getPorts() {
		return ports;
	}

	public int getSlotNumber() {
		return number;
	}

	public CommonSwitch getSwitch() {
		return device;
	}

	/** e.g. "Fixed 0: FastEthernet0/1 FastEthernet0/2" */
	public String toString() {
		StringBuffer buf = new StringBuffer(name + " " + number + ":");
		for (Iterator i = ports.iterator(); i.hasNext();)
			buf.append(" ").append(((Port) i.next()).getName());
		return buf.toString();
	}
}
