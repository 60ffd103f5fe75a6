/*
 * Stands in for the switch cluster (the commander and its members) for this program; no real
 * switch exists here. It listens on localhost (port from the first argument, or the system
 * property standin.port, default 2323) and answers the IOS-like commands of unnamed.CliAccess.
 * One request per connection: a line "<serial>\t<command>" (an empty serial names the
 * commander); the answer lines follow, then the connection closes. With standin.refuse=true or
 * the argument --refuse every request gets "% Access denied". The state (members, ports, each
 * member's SPAN session, member order, spanning tree, port security) lives in memory and config commands
 * change it, so a later show reads the change.
 * Run: java stubs/standin/SwitchStandIn.java [port] [--refuse]
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SwitchStandIn {

	static final String INVALID = "% Invalid input detected at '^' marker.";

	/** One interface of a member. */
	static final class Iface {
		final String name, type;
		boolean connected, shutdown, full = true, secure;
		int speed, secureMax = 1, stpCost, stpPriority = 128;
		String violation = "shutdown";
		final List<String> secureMacs = new ArrayList<>();

		Iface(String name, String type, boolean connected, int speed) {
			this.name = name;
			this.type = type;
			this.connected = connected;
			this.speed = speed;
			stpCost = speed >= 1000 ? 4 : speed >= 100 ? 19 : 100;
		}

		String status() {
			return shutdown ? "disabled" : connected ? "connected" : "notconnect";
		}

		boolean up() {
			return connected && !shutdown;
		}
	}

	/** One cluster member. */
	static final class Member {
		final int number;
		final String serial, model, ip, mac, version;
		String host, designation, status = "Up", rps = "not present";
		final List<Iface> ports = new ArrayList<>();
		int stpPriority = 32768, hello = 2, maxAge = 20, forward = 15;
		/** The member's own monitor session 1. */
		final Set<String> spanSources = new LinkedHashSet<>();
		String spanDest = null;

		Member(int number, String serial, String model, String host, String ip, String mac, String designation, String version) {
			this.number = number;
			this.serial = serial;
			this.model = model;
			this.host = host;
			this.ip = ip;
			this.mac = mac;
			this.designation = designation;
			this.version = version;
		}

		Iface find(String name) {
			String n = longName(name);
			for (Iface p : ports)
				if (p.name.equalsIgnoreCase(n))
					return p;
			return null;
		}
	}

	private final List<Member> members = new ArrayList<>();
	/** Links: serialA, portA, serialB, portB, speed. */
	private final List<String[]> links = new ArrayList<>();
	private String memberOrder = "";
	private final boolean refuse;
	private final ServerSocket server;

	private SwitchStandIn(int port, boolean refuse) throws IOException {
		this.refuse = refuse;
		build();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::serve, "switch-stand-in");
		t.setDaemon(true);
		t.start();
	}

	public static SwitchStandIn start(int port) throws IOException {
		return start(port, Boolean.getBoolean("standin.refuse"));
	}

	/** @param refuse true to answer every request with "% Access denied" */
	public static SwitchStandIn start(int port, boolean refuse) throws IOException {
		return new SwitchStandIn(port, refuse);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("standin.port", 2323);
		boolean refuse = Boolean.getBoolean("standin.refuse");
		for (String a : args) {
			if (a.equals("--refuse"))
				refuse = true;
			else
				port = Integer.parseInt(a);
		}
		SwitchStandIn s = start(port, refuse);
		System.out.println("Switch stand-in listening on localhost:" + s.getPort() + (refuse ? " (refusing)" : ""));
		Thread.currentThread().join();
	}

	private void build() {
		Member cc = add(0, "FAB0000A000", "WS-C3512-XL", "cms-commander", "10.0.0.1", "0001.4200.0001", "CC", "12.0(5.2)XU", 12, "GigaStack", "1000BaseSX");
		Member m1 = add(1, "FOC0101B101", "WS-C2950-12", "floor1", "10.0.0.11", "0001.4200.0011", "CM", "12.1(22)EA1", 12, null, null);
		Member m2 = add(2, "FAB0202C202", "WS-C2912-XL", "floor2", "10.0.0.12", "0001.4200.0012", "CM", "12.0(5)WC5", 12, null, null);
		Member m3 = add(3, "FOC0303D303", "WS-C2950G-12-EI", "backbone", "10.0.0.13", "0001.4200.0013", "SC", "12.1(9)EA1", 12, "1000BaseLX", "none");
		Member m4 = add(4, "TST0404E404", "WS-X0000-TEST", "lab-test", "10.0.0.14", "0001.4200.0014", "CM", "12.2(25)SEE", 8, null, null);
		Member m5 = add(5, "FAB0505F505", "WS-C2912-XL", "storeroom", "10.0.0.15", "0001.4200.0015", "CM", "12.0(5)WC5", 12, null, null);
		m5.status = "Down";
		cc.rps = "standby";
		link(cc, "GigabitEthernet0/1", m3, "GigabitEthernet0/1", 1000);
		link(cc, "FastEthernet0/1", m1, "FastEthernet0/1", 100);
		link(cc, "FastEthernet0/2", m2, "FastEthernet0/1", 100);
		link(m3, "FastEthernet0/12", m4, "FastEthernet0/1", 100);
		m1.find("FastEthernet0/12").shutdown = true;
	}

	private Member add(int n, String serial, String model, String host, String ip, String mac, String des, String ver, int fast,
			String gbic1, String gbic2) {
		Member m = new Member(n, serial, model, host, ip, mac, des, ver);
		for (int i = 1; i <= fast; i++)
			m.ports.add(new Iface("FastEthernet0/" + i, "10/100BaseTX", i % 4 == 3, i % 8 == 7 ? 10 : 100));
		if (gbic1 != null) {
			m.ports.add(new Iface("GigabitEthernet0/1", gbic1, false, 1000));
			m.ports.add(new Iface("GigabitEthernet0/2", gbic2, false, 1000));
		}
		for (Iface p : m.ports)
			p.full = p.speed != 10;
		members.add(m);
		return m;
	}

	private void link(Member a, String pa, Member b, String pb, int speed) {
		a.find(pa).connected = true;
		b.find(pb).connected = true;
		links.add(new String[] {a.serial, pa, b.serial, pb, String.valueOf(speed)});
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
				String line = in.readLine();
				if (line != null)
					for (String a : handle(line))
						out.println(a);
				out.flush();
			} catch (IOException e) {
				// a closed server or a dropped client; the loop test decides
			}
		}
	}

	/** Answers one request line "<serial>\t<command>". */
	synchronized List<String> handle(String line) {
		List<String> out = new ArrayList<>();
		if (refuse) {
			out.add("% Access denied");
			return out;
		}
		int tab = line.indexOf('\t');
		String serial = tab < 0 ? "" : line.substring(0, tab).trim();
		String cmd = (tab < 0 ? line : line.substring(tab + 1)).trim().replaceAll("\\s+", " ");
		Member m = members.get(0);
		if (serial.length() > 0) {
			m = null;
			for (Member x : members)
				if (x.serial.equals(serial))
					m = x;
			if (m == null) {
				out.add("% No cluster member with serial number " + serial);
				return out;
			}
		}
		if (m.status.equals("Down")) {
			out.add("% Cluster member " + m.number + " is not reachable");
			return out;
		}
		String err = run(m, cmd, cmd.split(" "), out);
		if (err != null) {
			out.clear();
			out.add(err);
		}
		return out;
	}

	/** @return an error text, or null with the answer in out */
	private String run(Member m, String cmd, String[] t, List<String> out) {
		boolean cc = m == members.get(0);
		if (cmd.equals("show privilege")) {
			// The level is fixed at 15 in this stub whatever the session, unlike a real switch,
			// which reports the level the current session holds.
			out.add("Current privilege level is 15");
		} else if (cmd.equals("show cluster members") && cc) {
			for (Member x : members)
				out.add(x.number + "\t" + x.serial + "\t" + x.model + "\t" + x.host + "\t" + x.ip + "\t" + x.mac + "\t" + x.status + "\t"
						+ x.designation + "\t" + x.version);
		} else if (cmd.equals("show cluster member-order") && cc) {
			if (memberOrder.length() > 0)
				out.add(memberOrder);
		} else if (t.length == 3 && cmd.startsWith("cluster member-order ") && cc) {
			Set<String> seen = new LinkedHashSet<>();
			for (String n : t[2].split(",")) {
				if (memberByNumber(n) == null || !seen.add(n))
					return "% Invalid member number " + n;
			}
			memberOrder = t[2];
		} else if (cmd.equals("show cluster links") && cc) {
			for (String[] l : links)
				out.add(String.join("\t", l));
		} else if (cmd.equals("show ip interface brief")) {
			out.add("Vlan1\t" + m.ip);
		} else if (cmd.equals("show version")) {
			out.add("IOS Version " + m.version);
			// The uptime is a fixed text here, so it never grows between requests; a real switch
			// reports the time since its own boot.
			out.add(m.host + " uptime is 2 days, 4 hours");
			out.add("Model number: " + m.model);
			out.add("Base ethernet MAC Address: " + m.mac);
		} else if (t.length == 2 && t[0].equals("hostname")) {
			if (t[1].length() > 63)
				return "% Host name may be at most 63 characters";
			if (!t[1].matches("[A-Za-z][A-Za-z0-9_-]*"))
				return "% Invalid host name " + t[1];
			m.host = t[1];
		} else if (cmd.equals("show interfaces status")) {
			for (Iface p : m.ports)
				out.add(p.name + "\t" + p.status() + "\t" + (p.full ? "full" : "half") + "\t" + p.speed + "\t" + p.type);
		} else if (t.length == 5 && cmd.startsWith("show port leds gbic ")) {
			Iface p = m.find(gbicName(t[4]));
			if (p == null || !p.type.equals("GigaStack"))
				return "% No link status GBIC at " + t[4];
			out.add(p.up() ? "GREEN" : "BLACK");
			out.add(p.up() && p.speed >= 1000 ? "GREEN" : "BLACK");
		} else if (t.length == 4 && cmd.startsWith("show port leds ")) {
			for (Iface p : m.ports) {
				if (t[3].equals("status"))
					out.add(p.up() ? "GREEN" : "BLACK");
				else if (t[3].equals("speed"))
					out.add(!p.up() || p.speed < 100 ? "BLACK" : p.speed >= 1000 ? "AMBER" : "GREEN");
				else if (t[3].equals("duplex"))
					out.add(p.up() && p.full ? "GREEN" : "BLACK");
				else
					return INVALID;
			}
		} else if (t.length == 4 && cmd.startsWith("show module led ")) {
			// Every slot is answered as empty in this stub, so no module LED state is ever
			// returned.
			return "% No module in slot " + t[3];
		} else if (cmd.equals("show rps")) {
			out.add("RPS status: " + m.rps);
		} else if (cmd.equals("show cdp neighbors")) {
			for (String[] l : links) {
				if (l[0].equals(m.serial))
					out.add(bySerial(l[2]).host);
				else if (l[2].equals(m.serial))
					out.add(bySerial(l[0]).host);
			}
		} else if (cmd.equals("show vlan brief")) {
			List<String> names = new ArrayList<>();
			for (Iface p : m.ports)
				names.add(p.name);
			out.add("1\tdefault\t" + String.join(",", names));
		} else if (cmd.equals("show controllers lre status")) {
			// none of these members has long-reach ports: no lines
		} else if (t.length >= 3 && t[0].equals("interface")) {
			Iface p = m.find(t[1]);
			if (p == null)
				return "% Invalid interface " + t[1];
			return configInterface(p, cmd.substring(cmd.indexOf(' ', 10) + 1));
		} else if (cmd.equals("show monitor session 1")) {
			out.add("Source Ports:\t" + (m.spanSources.isEmpty() ? "None" : String.join(",", m.spanSources)));
			out.add("Destination Ports:\t" + (m.spanDest == null ? "None" : m.spanDest));
		} else if (cmd.equals("no monitor session 1")) {
			m.spanSources.clear();
			m.spanDest = null;
		} else if (t.length == 6 && cmd.startsWith("monitor session 1 ") && t[4].equals("interface")) {
			Iface p = m.find(t[5]);
			if (p == null)
				return "% Invalid interface " + t[5];
			if (t[3].equals("source")) {
				if (p.name.equals(m.spanDest))
					return "% " + p.name + " is the destination port of session 1";
				m.spanSources.add(p.name);
			} else if (t[3].equals("destination")) {
				if (m.spanSources.contains(p.name))
					return "% " + p.name + " is a source port of session 1";
				m.spanDest = p.name;
			} else
				return INVALID;
		} else if (t.length == 7 && cmd.startsWith("no monitor session 1 source interface ")) {
			Iface p = m.find(t[6]);
			if (p == null || !m.spanSources.remove(p.name))
				return "% " + t[6] + " is not a source port of session 1";
		} else if (cmd.equals("show spanning-tree")) {
			Member root = m;
			for (Member x : members)
				if (!x.status.equals("Down") && (x.stpPriority < root.stpPriority
						|| x.stpPriority == root.stpPriority && x.mac.compareTo(root.mac) < 0))
					root = x;
			out.add("Bridge\t" + m.stpPriority + "\t" + m.mac + "\t" + m.hello + "\t" + m.maxAge + "\t" + m.forward);
			// The root path cost is fixed at 19 for every non-root member, and the root port is
			// simply the first link in the list that touches this member. Real spanning tree
			// instead sums port costs along the best path to the root and picks the port on that
			// path.
			out.add("Root\t" + root.stpPriority + "\t" + root.mac + "\t" + (root == m ? 0 : 19) + "\t" + (root == m ? "" : rootPort(m)));
			for (Iface p : m.ports)
				out.add(p.name + "\t" + (p.up() ? "FWD" : "DIS") + "\t" + p.stpCost + "\t" + p.stpPriority);
		} else if (t.length == 5 && cmd.startsWith("spanning-tree vlan 1 ")) {
			int v;
			try {
				v = Integer.parseInt(t[4]);
			} catch (NumberFormatException e) {
				return INVALID;
			}
			if (t[3].equals("priority")) {
				if (v < 0 || v > 61440 || v % 4096 != 0)
					return "% Bridge Priority must be 0 to 61440 in increments of 4096";
				m.stpPriority = v;
			} else if (t[3].equals("hello-time") && v >= 1 && v <= 10)
				m.hello = v;
			else if (t[3].equals("max-age") && v >= 6 && v <= 40)
				m.maxAge = v;
			else if (t[3].equals("forward-time") && v >= 4 && v <= 30)
				m.forward = v;
			else
				return "% Value out of range: " + t[3] + " " + t[4];
		} else if (cmd.equals("show port-security")) {
			for (Iface p : m.ports)
				out.add(p.name + "\t" + (p.secure ? "Enabled" : "Disabled") + "\t" + p.secureMax + "\t" + p.secureMacs.size() + "\t" + p.violation);
		} else if (cmd.equals("show port-security address")) {
			for (Iface p : m.ports)
				for (String mac : p.secureMacs)
					out.add("1\t" + mac + "\t" + p.name + "\tSecureConfigured");
		} else if (cmd.equals("show mac address-table")) {
			for (String[] l : links) {
				if (l[0].equals(m.serial))
					out.add("1\t" + bySerial(l[2]).mac + "\tDYNAMIC\t" + l[1]);
				else if (l[2].equals(m.serial))
					out.add("1\t" + bySerial(l[0]).mac + "\tDYNAMIC\t" + l[3]);
			}
			for (Iface p : m.ports)
				for (String mac : p.secureMacs)
					out.add("1\t" + mac + "\tSTATIC\t" + p.name);
		} else {
			return INVALID;
		}
		return null;
	}

	/** "interface <name> <rest>" commands. */
	private String configInterface(Iface p, String rest) {
		String[] t = rest.split(" ");
		if (rest.equals("shutdown"))
			p.shutdown = true;
		else if (rest.equals("no shutdown"))
			p.shutdown = false;
		else if (rest.equals("port-security"))
			p.secure = true;
		else if (rest.equals("no port-security")) {
			p.secure = false;
			p.secureMacs.clear();
		} else if (t.length == 3 && rest.startsWith("port-security maximum ")) {
			int n;
			try {
				n = Integer.parseInt(t[2]);
			} catch (NumberFormatException e) {
				return INVALID;
			}
			if (n < 1 || n > 132)
				return "% Maximum must be 1 to 132";
			if (n < p.secureMacs.size())
				return "% " + p.name + " already has " + p.secureMacs.size() + " secure addresses";
			p.secureMax = n;
		} else if (t.length == 3 && rest.startsWith("port-security violation ")) {
			if (!t[2].matches("protect|restrict|shutdown"))
				return INVALID;
			p.violation = t[2];
		} else if (t.length == 3 && rest.startsWith("port-security mac-address ")) {
			if (!t[2].matches("[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}"))
				return "% Invalid MAC address " + t[2];
			if (!p.secure)
				return "% Port security is not enabled on " + p.name;
			String mac = t[2].toLowerCase();
			if (!p.secureMacs.contains(mac)) {
				if (p.secureMacs.size() >= p.secureMax)
					return "% Maximum secure addresses reached on " + p.name;
				p.secureMacs.add(mac);
			}
		} else if (t.length == 4 && rest.startsWith("no port-security mac-address ")) {
			if (!p.secureMacs.remove(t[3].toLowerCase()))
				return "% " + t[3] + " is not a secure address of " + p.name;
		} else
			return INVALID;
		return null;
	}

	private String rootPort(Member m) {
		for (String[] l : links) {
			if (l[0].equals(m.serial))
				return l[1];
			if (l[2].equals(m.serial))
				return l[3];
		}
		return "";
	}

	private Member memberByNumber(String n) {
		for (Member x : members)
			if (String.valueOf(x.number).equals(n))
				return x;
		return null;
	}

	private Member bySerial(String s) {
		for (Member x : members)
			if (x.serial.equals(s))
				return x;
		return null;
	}

	/** "0/1" of a GBIC slot/port names the GigabitEthernet port. */
	private static String gbicName(String slotPort) {
		return "GigabitEthernet" + slotPort;
	}

	/** Fa0/1 -> FastEthernet0/1, Gi0/1 -> GigabitEthernet0/1; long names stay. */
	static String longName(String n) {
		if (n.matches("(?i)fa\\d.*"))
			return "FastEthernet" + n.substring(2);
		if (n.matches("(?i)gi\\d.*"))
			return "GigabitEthernet" + n.substring(2);
		return n;
	}
}
