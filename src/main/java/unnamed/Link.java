/*
 * A link between two members as the commander's "show cluster links" reports it: the member and
 * port at each end, and the spanning-tree state of the link (FWD unless the commander reports
 * another).
 */
package unnamed;

public class Link {

	CommonSwitch firstSwitch;

	CommonSwitch secondSwitch;

	String firstPortName;

	String secondPortName;

	private final String stpState;

	public Link(CommonSwitch firstSwitch, String firstPortName, CommonSwitch secondSwitch, String secondPortName,
			String stpState) {
		this.firstSwitch = firstSwitch;
		this.firstPortName = firstPortName;
		this.secondSwitch = secondSwitch;
		this.secondPortName = secondPortName;
		this.stpState = stpState == null ? "FWD" : stpState;
	}

	/** The topology node of the first member. */
	public Device getEndpointA() {
		return Topology.nodeOf(firstSwitch);
	}

	public Device getEndpointB() {
		return Topology.nodeOf(secondSwitch);
	}

	public String getPortA() {
		return firstPortName;
	}

	public String getPortB() {
		return secondPortName;
	}

	public String getStpState() {
		return stpState;
	}

	/** The key ActualSpeedData keeps this link's speed under. */
	String getKey() {
		return firstSwitch.getVendor() + "\t" + firstPortName + "\t" + secondSwitch.getVendor() + "\t" + secondPortName;
	}
}
