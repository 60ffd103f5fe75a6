/*
 * Base of the 2900 XL series switches. The models reach their device through the
 * connection's CLI; each model adds its ports, image and panel.
 */
package unnamed;

public abstract class AbstractCatalyst2900XlDevice extends CommonSwitch {

	public AbstractCatalyst2900XlDevice(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
	}

	public CliAccess getCli() {
		return device.getCli();
	}

	public DeviceMeta getSnmp() {
		return snmp;
	}
}
