/*
 * An IP phone in the cluster. Like an unknown switch it has no ports of its own to draw or read
 * LEDs from; it never launches the device manager (CommonSwitch.canLaunchDeviceManager).
 */
package unnamed;

public class IpPhone extends UnknownSwitch {

	public IpPhone(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
		typeName = "IP Phone";
		location = "IP Phone";
	}
}
