/*
 * Base of the 1900 series switches (10 Mbps Ethernet ports with Fast Ethernet uplinks). The models reach their device through the
 * connection's CLI; each model adds its ports, image and panel.
 */
package unnamed;

public abstract class AbstractCatalyst1900Device extends CommonSwitch {

	public AbstractCatalyst1900Device(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
	}

	public CliAccess getCli() {
		return device.getCli();
	}

	public DeviceMeta getSnmp() {
		return snmp;
	}
}
