/*
 * Sends CLI commands to the members through the commander and returns the output lines. Each
 * request opens a connection to the commander (host and port of the "cms.commander" setting),
 * sends one line, "<member serial>\t<command>" (an empty serial names the commander itself),
 * and reads the answer until the commander closes the connection. An answer whose first line
 * starts with "%" is the CLI's error text.
 * Commands the query methods send (answers are tab-separated lines, ports by long name):
 *   show interfaces status        <port> <connected|notconnect|disabled> <full|half> <speed> <type>
 *                                 (getInterfaceList, getPortNames, getPortStates, getPortValues, getPortTypes)
 *   show port leds <status|speed|duplex>   one colour (BLACK, GREEN, AMBER) a port (getPortLeds)
 *   show port leds gbic <slot>/<port>      two colours (getGbicLeds)
 *   show module led <slot>        one colour (getModuleLed)
 *   show rps                      "RPS status: <not present|standby|active|faulty>" (getRpsStatus)
 *   show version                  "IOS Version <v>", "<host> uptime is ..." (getSwitchName)
 *   show cdp neighbors            a neighbour host name a line (getDeviceNames)
 *   show vlan brief               <vlan id> <name> <ports> (getPortTable)
 *   show port-security            <port> <Enabled|Disabled> <max> <count> <violation> (getPsaValues)
 *   show controllers lre status   <port> <ds rate> <us rate> <UP|DOWN> (getVprDs, getVprUs, getVprStates)
 *   show monitor session 1        "Source Ports:\t<p,p|None>", "Destination Ports:\t<p|None>"
 *                                 (getPortFlags, getDestSession, getMonitorSession)
 *   monitor session 1 destination interface <p>, monitor session 1 source interface <p>
 *                                 (validateSourcePort), no monitor session 1 source interface <p>,
 *                                 no monitor session 1 (validateDestPort)
 *   hostname <name>               (renameHost)
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;

public class CliAccess {

	/** The commander's answer when it refuses this program. */
	public static final String ACCESS_DENIED = "% Access denied";

	private static final Logger log = Logger.getDefault();

	private final String host;

	private final int port;

	public CliAccess(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * @return the output lines, or null when the commander cannot be reached
	 */
	public String[] exec(String vendor, String command) {
		try (Socket socket = new Socket(host, port)) {
			socket.setSoTimeout(15000);
			PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out.println((vendor == null ? "" : vendor) + "\t" + command);
			List lines = new ArrayList();
			for (String line = in.readLine(); line != null; line = in.readLine())
				lines.add(line);
			return (String[]) lines.toArray(new String[lines.size()]);
		} catch (IOException e) {
			log.error("CliAccess: [" + command + "] failed - " + e.getMessage());
			return null;
		}
	}

	/** Turns a missing answer or the CLI's error text into a ConfigException. */
	public static void check(String[] lines) throws ConfigException {
		if (lines == null)
			throw new ConfigException("No answer from the commander");
		if (lines.length > 0 && lines[0].startsWith("%"))
			throw new ConfigException(lines[0]);
	}

	/** @return the error text of an answer, or "" when the command was taken */
	static String errorOf(String[] lines) {
		if (lines == null)
			return "No answer from the commander";
		return lines.length > 0 && lines[0].startsWith("%") ? lines[0] : "";
	}

	/** @return true when the commander gives this session privilege level 15 */
	public boolean hasFullAccess() {
		String[] lines = exec("", "show privilege");
		return errorOf(lines).length() == 0 && lines.length > 0 && lines[0].trim().endsWith(" 15");
	}

	public Object loadResource(String path) {
		java.net.URL found = CliAccess.class.getResource(path);
		return found == null ? null : new ImageIcon(found);
	}

	public java.awt.Image loadImage(String name) {
		ImageIcon icon = (ImageIcon) loadResource("/images/" + name);
		return icon == null ? null : icon.getImage();
	}

	/** @return the answer lines, or null for no answer or the CLI's error text */
	private String[] query(String vendor, String command) {
		String[] lines = exec(vendor, command);
		return errorOf(lines).length() == 0 ? lines : null;
	}

	/** @return column col of each line of the answer (lines too short give ""), or an empty array */
	private String[] column(String vendor, String command, int col) {
		String[] lines = query(vendor, command);
		if (lines == null)
			return new String[0];
		String[] values = new String[lines.length];
		for (int i = 0; i < lines.length; i++) {
			String[] f = lines[i].split("\t");
			values[i] = col < f.length ? f[col].trim() : "";
		}
		return values;
	}

	/** @return the interface names of a member separated by spaces, "" when the CLI fails */
	public String getInterfaceList(String vendor) {
		return String.join(" ", column(vendor, "show interfaces status", 0));
	}

	/** @return the interface names, or the CLI's error text as the one entry */
	public String[] getPortNames(String vendor) {
		String[] names = column(vendor, "show interfaces status", 0);
		return names.length > 0 ? names : new String[] {errorOf(exec(vendor, "show interfaces status"))};
	}

	/** @return "checked" for each port that is not shut down, "" for one that is */
	public String[] getPortStates(String vendor) {
		String[] states = column(vendor, "show interfaces status", 1);
		for (int i = 0; i < states.length; i++)
			states[i] = states[i].equals("disabled") ? "" : "checked";
		return states;
	}

	/** @return the port identifiers (interface names) of a member */
	public String[] getPortValues(String vendor) {
		return column(vendor, "show interfaces status", 0);
	}

	/** @return "Slot n" and then the module type of each port of that slot, in slot order */
	public String[] getPortTypes(String vendor, int slot) {
		String[] lines = query(vendor, "show interfaces status");
		List types = new ArrayList();
		types.add("Slot " + slot);
		for (int i = 0; lines != null && i < lines.length; i++) {
			String[] f = lines[i].split("\t");
			if (f.length > 4 && f[0].replaceAll("^[A-Za-z]+", "").startsWith(slot + "/"))
				types.add(f[4].trim());
		}
		return (String[]) types.toArray(new String[types.size()]);
	}

	/** @return one LED colour a port for kind status, speed or duplex; null when the CLI fails */
	public String[] getPortLeds(String vendor, String kind, String typeName) {
		return query(vendor, "show port leds " + kind);
	}

	/** @return the two link LED colours of the stacking GBIC at slot/port */
	public String[] getGbicLeds(String vendor, int slot, int port) {
		String[] lines = query(vendor, "show port leds gbic " + slot + "/" + port);
		return lines != null && lines.length >= 2 ? lines : new String[] {"BLACK", "BLACK"};
	}

	/** @return the LED colour of the module in a slot, BLACK when there is none */
	public String getModuleLed(String vendor, int slot) {
		String[] lines = query(vendor, "show module led " + slot);
		return lines != null && lines.length > 0 ? lines[0].trim() : "BLACK";
	}

	/** @return "1" when the member runs on its RPS, "2" when the RPS is faulty, else "0" */
	public String getRpsStatus(String vendor) {
		String[] lines = query(vendor, "show rps");
		String state = lines != null && lines.length > 0 ? lines[0].toLowerCase() : "";
		return state.endsWith("active") ? "1" : state.endsWith("faulty") ? "2" : "0";
	}

	/** @return the member's host name from "show version", "" when the CLI fails */
	public String getSwitchName(String vendor) {
		String[] lines = query(vendor, "show version");
		for (int i = 0; lines != null && i < lines.length; i++)
			if (lines[i].indexOf(" uptime is") > 0)
				return lines[i].substring(0, lines[i].indexOf(" uptime is")).trim();
		return "";
	}

	/** @return the host names of the member's neighbours */
	public String[] getDeviceNames(String vendor) {
		return column(vendor, "show cdp neighbors", 0);
	}

	/** @return the member's VLANs by name */
	public PortTable getPortTable(String vendor) throws NoSuchItemException {
		String[] lines = exec(vendor, "show vlan brief");
		if (lines == null || errorOf(lines).length() > 0)
			throw new NoSuchItemException(lines == null ? errorOf(lines) : lines[0]);
		List entries = new ArrayList();
		for (int i = 0; i < lines.length; i++) {
			String[] f = lines[i].split("\t");
			if (f.length > 1)
				entries.add(new PortEntry(f[1].trim()));
		}
		return new PortTable(entries);
	}

	/** @return for each port its port-security maximum, or "NA" where security is off */
	public String[] getPsaValues(String vendor) {
		String[] lines = query(vendor, "show port-security");
		if (lines == null)
			return new String[0];
		String[] values = new String[lines.length];
		for (int i = 0; i < lines.length; i++) {
			String[] f = lines[i].split("\t");
			values[i] = f.length > 2 && f[1].equals("Enabled") ? f[2].trim() : "NA";
		}
		return values;
	}

	/** Downstream rates, upstream rates and link states of the long-reach ports. */
	public String[] getVprDs(String vendor) {
		return column(vendor, "show controllers lre status", 1);
	}

	public String[] getVprUs(String vendor) {
		return column(vendor, "show controllers lre status", 2);
	}

	public String[] getVprStates(String vendor) {
		return column(vendor, "show controllers lre status", 3);
	}

	/** @return the source ports (entry 0) and destination port (entry 1) of the session; null on failure */
	private String[] span(String vendor) {
		String[] lines = query(vendor, "show monitor session 1");
		if (lines == null || lines.length < 2)
			return null;
		String[] s = new String[2];
		for (int i = 0; i < 2; i++) {
			String v = lines[i].substring(lines[i].indexOf(':') + 1).trim();
			s[i] = v.equals("None") ? "" : v;
		}
		return s;
	}

	/** @return whether port is the destination or a source of the session s */
	private static boolean inSession(String[] s, String port) {
		return s != null && port != null && s[1].length() > 0
				&& (s[1].equals(port) || Arrays.asList(s[0].split(",")).contains(port));
	}

	/** @return the destination port of the session that port belongs to, or "" */
	public String getDestSession(String vendor, String port) {
		String[] s = span(vendor);
		return inSession(s, port) ? s[1] : "";
	}

	/** @return the source ports, comma separated, of the session that port belongs to, or "" */
	public String getMonitorSession(String vendor, String port) {
		String[] s = span(vendor);
		return inSession(s, port) ? s[0] : "";
	}

	/**
	 * @return one flag string more than there are ports: entry 0 marks every monitored port,
	 * entry i+1 the ports monitored by port i (only the destination has any); character j+1 of a
	 * string is '1' when port j is monitored. On failure a header and one empty string.
	 */
	public String[] getPortFlags(String vendor) {
		String[] ports = column(vendor, "show interfaces status", 0);
		String[] s = span(vendor);
		if (ports.length == 0 || s == null)
			return new String[] {"", ""};
		List sources = Arrays.asList(s[0].split(","));
		StringBuffer monitored = new StringBuffer("x"), none = new StringBuffer("x");
		for (int j = 0; j < ports.length; j++) {
			monitored.append(sources.contains(ports[j]) ? '1' : '0');
			none.append('0');
		}
		String[] flags = new String[ports.length + 1];
		flags[0] = monitored.toString();
		for (int i = 0; i < ports.length; i++)
			flags[i + 1] = ports[i].equals(s[1]) ? flags[0] : none.toString();
		return flags;
	}

	/** Makes port a source of the session whose destination is session; "" or the error text. */
	public String validateSourcePort(String vendor, String session, String port) {
		String[] s = span(vendor);
		if (s != null && !s[1].equals(session)) {
			String err = errorOf(exec(vendor, "monitor session 1 destination interface " + session));
			if (err.length() > 0)
				return err;
		}
		return errorOf(exec(vendor, "monitor session 1 source interface " + port));
	}

	/** Takes port out of the session; the session goes when its last source does. "" or the error text. */
	public String validateDestPort(String vendor, String session, String port) {
		String err = errorOf(exec(vendor, "no monitor session 1 source interface " + port));
		String[] s = span(vendor);
		if (err.length() == 0 && s != null && s[0].length() == 0)
			err = errorOf(exec(vendor, "no monitor session 1"));
		return err;
	}

	/** Sets the member's host name; "" or the CLI's error text. */
	public String renameHost(String vendor, String name) {
		return errorOf(exec(vendor, "hostname " + name));
	}
}
