/*
 * Checks the topology view, its actions, Topology Options and About against a fresh SwitchStandIn
 * server for each test. java.awt.headless is set and user.home points at a temporary directory, so
 * saved options and layouts are written there. openView builds a TopologyView and runs
 * TopologyDataLoader on the calling thread, after which the shared TopologyCanvas instance holds
 * the nodes and edges. Options written through one DeviceConnection, and a layout saved by one
 * view, are read back through a new connection or view. TopologyCanvas and TopologyLayout are
 * reached through static methods, so each test reads them only after its own openView.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.SwitchStandIn;

/** Topology view, its actions, Topology Options and About against the switch stand-in. */
class TopologyTest {

	@TempDir
	Path home;

	private SwitchStandIn server;

	private String oldHome;

	@BeforeEach
	void start() throws Exception {
		// Under headless AWT the save prompt is declined, which closeAsksToSaveOnlyAChangedLayout
		// relies on.
		System.setProperty("java.awt.headless", "true");
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		server = SwitchStandIn.start(0);
	}

	@AfterEach
	void stop() {
		server.stop();
		System.setProperty("user.home", oldHome);
	}

	private DeviceConnection connect() throws Exception {
		return new DeviceConnection("localhost", server.getPort());
	}

	private static void collect(Component c, Class type, List found) {
		PagesTest.collect(c, type, found);
	}

	/**
	 * Returns the first ToggleButton whose text equals label, and fails the test if none does.
	 */
	private static ToggleButton toggle(Component page, String label) {
		List found = new ArrayList();
		collect(page, ToggleButton.class, found);
		for (Object t : found)
			if (((ToggleButton) t).getText().equals(label))
				return (ToggleButton) t;
		throw new AssertionError("no toggle " + label);
	}

	/**
	 * The loader runs synchronously, so the canvas is filled when openView returns.
	 */
	private TopologyView openView(DeviceConnection connection) {
		TopologyView view = new TopologyView(connection);
		new TopologyDataLoader(view).run();
		return view;
	}

	@Test
	void optionsSurviveANewConnection() throws Exception {
		TopologyOptionsPage page = new TopologyOptionsPage(connect());
		Component content = page.getContent();
		// The defaults: host names shown, addresses not.
		assertTrue(toggle(content, "Host Name").isChecked());
		assertFalse(toggle(content, "IP Address").isChecked());
		toggle(content, "IP Address").setChecked(true);
		toggle(content, "IP Phones").setChecked(false);
		assertTrue(page.apply());

		DeviceConnection again = connect();
		assertTrue(again.getDeviceConfig().isOptionSet("IPAddr"));
		assertFalse(again.getDeviceConfig().isOptionSet("IPPhone"));
		Component reloaded = new TopologyOptionsPage(again).getContent();
		assertTrue(toggle(reloaded, "IP Address").isChecked());
		assertFalse(toggle(reloaded, "IP Phones").isChecked());
	}

	@Test
	void loaderDrawsMembersLinksAndOptionLabels() throws Exception {
		DeviceConnection connection = connect();
		connection.getDeviceConfig().updateFlags(new String[] {"IPAddr", "LinkSpeed", "MACAddr"},
				new boolean[] {true, true, true});
		TopologyView view = openView(connection);
		assertTrue(view.isTopologyShown());
		TopologyCanvas canvas = TopologyCanvas.getInstance();
		ClusterData data = (ClusterData) connection.getDataService().getData("clusterdata");
		List nodes = canvas.getNodes();
		assertFalse(nodes.isEmpty());
		assertTrue(nodes.size() <= data.getMembers().size());
		assertFalse(canvas.getEdges().isEmpty(), "links of show cluster links are drawn");
		Link link = ((GraphEdge) canvas.getEdges().get(0)).getLink();
		assertTrue(canvas.speedOf(link).endsWith(" Mbps"));
		assertTrue(link.firstSwitch.getLinks().contains(link) && link.secondSwitch.getLinks().contains(link));

		Device commander = Topology.nodeOf(data.getCommander());
		List labels = canvas.labelsOf(commander);
		assertEquals(commander.getDisplayName(), labels.get(0));
		assertTrue(labels.stream().anyMatch(l -> ((String) l).matches("\\d+\\.\\d+\\.\\d+\\.\\d+")),
				"IP address from show ip interface brief: " + labels);
		assertTrue(labels.contains(data.getCommander().getIdentity()));

		// Hiding the host name takes it off the node at the next paint.
		connection.getDeviceConfig().updateFlags(new String[] {"HName"}, new boolean[] {false});
		assertFalse(canvas.labelsOf(commander).contains(commander.getDisplayName()));

		// A filtered phone is left out, as are its links.
		int phones = 0;
		for (Iterator i = data.getMembers().iterator(); i.hasNext();)
			if (i.next() instanceof IpPhone)
				phones++;
		int before = canvas.getNodes().size();
		connection.getDeviceConfig().updateFlags(new String[] {"IPPhone"}, new boolean[] {false});
		assertEquals(before - phones, canvas.getNodes().size());
	}

	@Test
	void actionsCollapseArrangeAndSaveLayout() throws Exception {
		DeviceConnection connection = connect();
		TopologyView view = openView(connection);
		TopologyCanvas canvas = TopologyCanvas.getInstance();
		int members = canvas.getNodes().size();

		new CollapseClusterAction(view).perform();
		assertEquals(1, canvas.getNodes().size());
		assertTrue(canvas.getEdges().isEmpty());
		new ClusterInsertAction(view).perform();
		assertEquals(members, canvas.getNodes().size());

		new ClusterSelectAction(view).perform();
		assertEquals(members, TopologyCanvas.getSelection().length);

		new ArrangeAction(view).perform();
		assertTrue(TopologyLayout.isChanged());
		Device node = (Device) canvas.getNodes().get(members - 1);
		Point moved = new Point(333, 222);
		TopologyLayout.setPosition(node.getSwitch(), moved);
		new SaveLayoutAction(view).perform();
		assertFalse(TopologyLayout.isChanged());

		// A new view reads the saved layout back.
		TopologyView second = openView(connect());
		Device again = Topology.nodeOf(node.getSwitch());
		TopologyLayout.load(((ClusterData) second.dataService.getData("clusterdata")).getCommander());
		assertEquals(moved, TopologyLayout.getPosition(again.getSwitch()));
	}

	@Test
	void popupActsOnTheElementUnderThePointer() throws Exception {
		openView(connect());
		TopologyCanvas canvas = TopologyCanvas.getInstance();
		Device node = (Device) canvas.getNodes().get(1);
		Point at = TopologyLayout.getPosition(node.getSwitch());
		at.translate(5, 5);
		canvas.getPopupLocation(new java.awt.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
				java.awt.event.InputEvent.BUTTON3_DOWN_MASK, at.x, at.y, 1, true));
		assertEquals(1, TopologyCanvas.getSelection().length);
		assertSame(node, TopologyCanvas.getSelection()[0].getTarget());
	}

	@Test
	void closeAsksToSaveOnlyAChangedLayout() throws Exception {
		TopologyView view = openView(connect());
		AppFrame window = new AppFrame("Topology");
		TopologyCloseHandler handler = new TopologyCloseHandler(view);

		assertTrue(handler.onClose(window));
		assertFalse(TopologyView.hasUnsavedLayout(view), "nothing changed, no prompt");

		Device node = (Device) TopologyCanvas.getInstance().getNodes().get(0);
		TopologyLayout.setPosition(node.getSwitch(), new Point(500, 400));
		assertTrue(handler.onClose(window));
		// Headless, the prompt is declined: the unsaved layout is recorded and not written.
		assertTrue(TopologyView.hasUnsavedLayout(view));
		assertTrue(TopologyLayout.isChanged());
	}

	@Test
	void aboutShowsTheCommandersIosVersion() throws Exception {
		DeviceConnection connection = connect();
		CommonSwitch commander = ((ClusterData) connection.getDataService().getData("clusterdata")).getCommander();
		String[] version = connection.getCli().exec(commander.getVendor(), "show version");
		AboutPage page = new AboutPage(connection);
		List values = new ArrayList();
		collect(page.getContent(), LabeledValue.class, values);
		assertEquals(version[0].replace("IOS Version ", "").trim(), ((LabeledValue) values.get(0)).getValue());
		assertEquals(System.getProperty("java.version"), ((LabeledValue) values.get(1)).getValue());

		// Without the commander's data the version is empty.
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		values.clear();
		collect(new AboutPage(new DeviceConnection("localhost", closed)).getContent(), LabeledValue.class, values);
		assertEquals("", ((LabeledValue) values.get(0)).getValue());
	}
}
