/*
 * One row of the SPAN monitor table: a monitor port (the session's name) and the ports it
 * monitors.
 */
package unnamed;

import java.util.List;

public class SessionRow {
	private final String session;

	private List ports;

	/** The marker argument is ignored. */
	SessionRow(AccessMarker marker, String session, List ports) {
		this.session = session;
		this.ports = ports;
	}

	public String getSession() {
		return session;
	}

	public List getPorts() {
		return ports;
	}

	public void setPorts(List ports) {
		this.ports = ports;
	}

	SessionRow copy() {
		return new SessionRow(null, session, new StringList(ports));
	}
}
