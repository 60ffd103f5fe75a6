/*
 * The cluster as the commander reports it: one CommonSwitch a member, made from its model string
 * by CommonSwitch.createSwitch and filled from "show cluster members", whose lines hold, split by
 * tabs: member number, serial number (the name the CLI knows the member by), model, host name, IP
 * address, MAC address, status (Up/Down), designation code (CC, SC, CM, ...) and IOS version. The
 * member order of the Front Panel is read from and written to the commander.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class ClusterData {

	private final DeviceConnection connection;

	private final List members = new ArrayList();

	private boolean active;

	private CommonSwitch commander;

	private ClusterData(DeviceConnection connection) {
		this.connection = connection;
	}

	public static ClusterData load(DeviceConnection connection) throws ConfigException {
		String[] lines = connection.getCli().exec("", "show cluster members");
		CliAccess.check(lines);
		ClusterData data = new ClusterData(connection);
		List rows = new ArrayList();
		for (int i = 0; i < lines.length; i++) {
			String[] row = lines[i].split("\t");
			if (row.length < 9)
				throw new ConfigException("Unreadable cluster member: " + lines[i]);
			rows.add(row);
			if (row[7].equals("CC") || row[7].equals("AC"))
				data.active = true;
		}
		// isClusterActive is read while each member is made, so it is set before that.
		for (Iterator i = rows.iterator(); i.hasNext();) {
			String[] row = (String[]) i.next();
			CommonSwitch member = CommonSwitch.createSwitch(data, connection, row[2]);
			member.memberNumber = Integer.parseInt(row[0]);
			member.serialNumber = row[1];
			member.modelNumber = row[2];
			member.hostName = row[3];
			member.deviceName = row[3];
			member.memberIp = row[4];
			member.identity = row[5];
			member.operStatus = row[6];
			member.memberType = row[7];
			member.type = CommonSwitch.toSwitchDesignation(row[7]);
			member.version = row[8];
			if (member.isCommandSwitch())
				data.commander = member;
			data.members.add(member);
		}
		for (Iterator i = data.members.iterator(); i.hasNext();)
			((CommonSwitch) i.next()).updateMenu();
		data.loadLinks();
		return data;
	}

	/**
	 * Adds to both ends every link of "show cluster links" (serialA, portA, serialB, portB, speed,
	 * and an optional spanning-tree state). A cluster whose links cannot be read keeps its members.
	 */
	private void loadLinks() {
		String[] lines = connection.getCli().exec("", "show cluster links");
		if (CliAccess.errorOf(lines).length() > 0) {
			Logger.getDefault().error("ClusterData: links not read - " + CliAccess.errorOf(lines));
			return;
		}
		for (int i = 0; i < lines.length; i++) {
			String[] row = lines[i].split("\t");
			CommonSwitch a = row.length >= 4 ? findMember(row[0]) : null;
			CommonSwitch b = row.length >= 4 ? findMember(row[2]) : null;
			if (a == null || b == null)
				continue;
			Link link = new Link(a, row[1], b, row[3], row.length > 5 ? row[5] : null);
			a.addLink(link);
			b.addLink(link);
		}
	}

	private CommonSwitch findMember(String serial) {
		for (Iterator i = members.iterator(); i.hasNext();) {
			CommonSwitch member = (CommonSwitch) i.next();
			if (serial.equals(member.serialNumber))
				return member;
		}
		return null;
	}

	public boolean isClusterActive() {
		return active;
	}

	public boolean isValid() {
		return commander != null;
	}

	public CommonSwitch getCommander() {
		return commander;
	}

	public CommonSwitch getCommandSwitch() {
		return commander;
	}

	/** The commander, root of the cluster tree. */
	public CommonSwitch getRoot() {
		return commander;
	}

	public List getMembers() {
		return Collections.unmodifiableList(members);
	}

	public List getDevices() {
		return getMembers();
	}

	/** @return the member of that number, or null */
	public CommonSwitch getMember(int number) {
		for (Iterator i = members.iterator(); i.hasNext();) {
			CommonSwitch member = (CommonSwitch) i.next();
			if (member.getMemberNumber() == number)
				return member;
		}
		return null;
	}

	/** @return the stored Front Panel order as member numbers, or null when none is stored */
	public int[] getMemberOrder() throws ConfigException {
		String[] lines = connection.getCli().exec("", "show cluster member-order");
		CliAccess.check(lines);
		if (lines.length == 0 || lines[0].trim().length() == 0)
			return null;
		StringTokenizer numbers = new StringTokenizer(lines[0], ", ");
		int[] order = new int[numbers.countTokens()];
		for (int i = 0; i < order.length; i++)
			order[i] = Integer.parseInt(numbers.nextToken());
		return order;
	}

	/** Stores the Front Panel order, given as comma-separated member numbers, on the commander. */
	public void setMemberOrder(String order) {
		try {
			CliAccess.check(connection.getCli().exec("", "cluster member-order " + order));
		} catch (ConfigException e) {
			Logger.getDefault().error("ClusterData: member order not saved - " + e.getMessage());
		}
	}
}
