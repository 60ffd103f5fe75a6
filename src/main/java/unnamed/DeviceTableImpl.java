/*
 * The CLI access that a model builds for itself from its own host, port and path instead of using
 * the connection's; it reaches the same commander.
 */
package unnamed;

public class DeviceTableImpl extends CliAccess {

	public DeviceTableImpl(String host, int port, String fileName, CommonSwitch owner) {
		super(host, port);
	}
}
