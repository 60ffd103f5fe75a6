/*
 * Drives CliAccess against a SwitchStandIn server that start opens for each test and stop closes.
 * Each test reads a value, changes it through renameHost or exec, and reads it back to see either
 * the change or, after a CLI error, the old value. Errors come back as strings starting with "%",
 * or as the ACCESS_DENIED text when the server is started refusing. CliAccess.errorOf and check
 * turn exec answers into those strings or into a ConfigException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.SwitchStandIn;

/** CliAccess against the switch stand-in: config changes, CLI errors and a refused access. */
class CliAccessTest {

	/**
	 * Member identifier passed as the first argument of each CLI call; cluster-wide commands such
	 * as show cluster members get "" there instead.
	 */
	private static final String MEMBER = "FOC0101B101";

	private SwitchStandIn server;

	private CliAccess cli;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system choose a free port; getPort reports the port taken, so CliAccess
		// connects to this test's server.
		server = SwitchStandIn.start(0);
		cli = new CliAccess("localhost", server.getPort());
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	@Test
	void renameShowsInNextShow() {
		assertEquals("floor1", cli.getSwitchName(MEMBER));
		assertEquals("", cli.renameHost(MEMBER, "floor1-east"));
		assertEquals("floor1-east", cli.getSwitchName(MEMBER));
		assertTrue(cli.exec("", "show cluster members")[1].contains("\tfloor1-east\t"));
	}

	@Test
	void badHostNameGivesCliError() {
		assertTrue(cli.renameHost(MEMBER, "two words").startsWith("% Invalid input"));
		assertTrue(cli.renameHost(MEMBER, "x".repeat(64)).startsWith("%"));
		assertEquals("floor1", cli.getSwitchName(MEMBER));
	}

	@Test
	void shutdownShowsInPortStatesAndLeds() {
		assertEquals("checked", cli.getPortStates(MEMBER)[2]);
		assertEquals("GREEN", cli.getPortLeds(MEMBER, "status", "WS-C2950-12")[2]);
		assertEquals("", CliAccess.errorOf(cli.exec(MEMBER, "interface Fa0/3 shutdown")));
		assertEquals("", cli.getPortStates(MEMBER)[2]);
		assertEquals("BLACK", cli.getPortLeds(MEMBER, "status", "WS-C2950-12")[2]);
		assertEquals(12, cli.getPortLeds(MEMBER, "speed", "WS-C2950-12").length);
		assertTrue(CliAccess.errorOf(cli.exec(MEMBER, "interface Fa0/99 shutdown")).startsWith("%"));
		assertTrue(CliAccess.errorOf(cli.exec(MEMBER, "show nonsense")).startsWith("% Invalid input"));
	}

	@Test
	void spanSessionValidation() {
		String dest = "FastEthernet0/5", src = "FastEthernet0/6";
		assertEquals("", cli.validateSourcePort(MEMBER, dest, src));
		assertEquals(dest, cli.getDestSession(MEMBER, src));
		assertEquals(src, cli.getMonitorSession(MEMBER, dest));
		String[] flags = cli.getPortFlags(MEMBER);
		// getPortFlags returns one entry more than getPortNames, and once the session is set,
		// character 6 of flags[5] is '1'.
		assertEquals(cli.getPortNames(MEMBER).length + 1, flags.length);
		assertEquals('1', flags[5].charAt(6));
		// the destination cannot monitor itself
		assertTrue(cli.validateSourcePort(MEMBER, dest, dest).startsWith("%"));
		// validateDestPort accepts the same pair, and dest itself then has no destination session
		// of its own.
		assertEquals("", cli.validateDestPort(MEMBER, dest, src));
		assertEquals("", cli.getDestSession(MEMBER, dest));
	}

	@Test
	void splitKeepsNoPartOfALongerDelimiter() {
		assertEquals(Arrays.asList("a", "b", ""), TokenIterator.split("a::b::", "::"));
	}

	@Test
	void modelLayoutAndRps() throws Exception {
		String commander = "FAB0000A000";
		String[] types = cli.getPortTypes(commander, 0);
		assertEquals(15, types.length);
		assertEquals("GigaStack", types[13]);
		assertEquals("0", cli.getRpsStatus(commander));
		assertEquals(Arrays.asList("default"), Arrays.asList(((PortEntry) cli.getPortTable(commander).getEntries().get(0)).name));
		assertNull(cli.getPortLeds("FAB0505F505", "status", "WS-C2912-XL"));
	}

	@Test
	void refusedAccessIsReported() throws Exception {
		SwitchStandIn refusing = SwitchStandIn.start(0, true);
		try {
			CliAccess denied = new CliAccess("localhost", refusing.getPort());
			assertFalse(denied.hasFullAccess());
			ConfigException e = assertThrows(ConfigException.class, () -> CliAccess.check(denied.exec("", "show cluster members")));
			assertEquals(CliAccess.ACCESS_DENIED, e.getMessage());
			assertEquals(CliAccess.ACCESS_DENIED, denied.renameHost(MEMBER, "x"));
		} finally {
			refusing.stop();
		}
		// The refusal belongs to that one server: the client of the main server still has full
		// access.
		assertTrue(cli.hasFullAccess());
	}
}
