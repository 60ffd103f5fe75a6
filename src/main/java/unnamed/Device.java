/*
 * A node of the topology graph: one member, kept under the "switch" property, with the name the
 * topology shows for it (renamed by Topology.renameSwitch).
 */
package unnamed;

public class Device extends GraphElement {

	private String displayName;

	public Device(CommonSwitch member) {
		setProperty("switch", member);
		displayName = member.getHostName();
	}

	public CommonSwitch getSwitch() {
		return (CommonSwitch) getProperty("switch");
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** IP phones, access points and CPEs run no spanning tree. */
	public boolean supportsStp() {
		CommonSwitch member = getSwitch();
		return !(member instanceof IpPhone || member instanceof AccessPointDevice || member instanceof CpeDevice);
	}
}
