/*
 * A member in the Arrange Front Panel list; shows as its number and host name.
 */
package unnamed;

public class Candidate {
	final CommonSwitch device;

	public Candidate(CommonSwitch device) {
		this.device = device;
	}

	public String toString() {
		return device.getMemberNumber() + "  " + device.getHostName();
	}
}
