/*
 * Opens the program's pages on a DeviceConnection to a fresh SwitchStandIn server and checks what
 * each page shows and what applying it changes. The switch is read back through CLI show commands.
 * start points user.home at a temporary directory, so stored settings such as the .cms config
 * files land there, and it sends the default Logger's output into log, where tests look for dialog
 * text; stop restores both. Work that pages hand to the data service's worker is awaited by
 * queueing a latch behind it. collect walks a component tree and is shared with TopologyTest.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.SwitchStandIn;

/** The main window's menus and the device pages, each on a member of the switch stand-in. */
class PagesTest {

	/**
	 * Serials passed to exec: FLOOR1 names cluster member 1 and FLOOR2 names member 2, as the
	 * select calls paired with them show.
	 */
	private static final String FLOOR1 = "FOC0101B101", FLOOR2 = "FAB0202C202";

	@TempDir
	Path home;

	private SwitchStandIn server;

	private String oldHome;

	private PrintStream oldLog;

	/**
	 * Gathers everything the default Logger writes during a test; tests poll it for error and
	 * dialog messages.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	private DeviceConnection connection;

	@BeforeEach
	void start() throws Exception {
		oldHome = System.getProperty("user.home");
		// Settings read from and written under user.home now go to this test's temporary
		// directory.
		System.setProperty("user.home", home.toString());
		oldLog = Logger.getDefault().out;
		Logger.getDefault().out = new PrintStream(log, true);
		server = SwitchStandIn.start(0);
		connection = new DeviceConnection("localhost", server.getPort());
	}

	@AfterEach
	void stop() {
		server.stop();
		Logger.getDefault().out = oldLog;
		System.setProperty("user.home", oldHome);
	}

	/**
	 * Depth-first walk that adds c and then each descendant that is an instance of type to found,
	 * and returns found. The list is the caller's own, so several walks can add to one list.
	 */
	static List collect(Component c, Class type, List found) {
		if (type.isInstance(c))
			found.add(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, type, found);
		return found;
	}

	/**
	 * Returns the first match in collect's order; throws IndexOutOfBoundsException when nothing
	 * matches.
	 */
	private static Object first(Component c, Class type) {
		return collect(c, type, new ArrayList()).get(0);
	}

	private static List tabTitles(Component content) {
		// Reads the titles of the first JTabbedPane found, in tab order.
		JTabbedPane tabs = (JTabbedPane) first(content, JTabbedPane.class);
		List titles = new ArrayList();
		for (int i = 0; i < tabs.getTabCount(); i++)
			titles.add(tabs.getTitleAt(i));
		return titles;
	}

	private ClusterData cluster() throws ConfigException {
		// The cluster tree is stored under the key "clusterdata"; reading it can throw
		// ConfigException.
		return (ClusterData) connection.getDataService().getData("clusterdata");
	}

	private CommonSwitch select(int member) throws ConfigException {
		// Makes the member the connection's selected device, which pages built afterwards act on.
		CommonSwitch device = cluster().getMember(member);
		connection.setSelectedDevice(device);
		return device;
	}

	private String[] show(String serial, String command) {
		return connection.getCli().exec(serial, command);
	}

	@Test
	void menuBarHoldsTheRegisteredMenusAndOpensPages() throws Exception {
		// The bar must contain the five named menus and must not contain Popup.
		CMS cms = new CMS(connection);
		JMenuBar bar = cms.buildMenuBar();
		List menus = new ArrayList();
		for (int i = 0; i < bar.getMenuCount(); i++)
			menus.add(bar.getMenu(i).getText());
		assertTrue(menus.containsAll(Arrays.asList("CMS", "View", "Help", "Device", "Port")), menus.toString());
		assertFalse(menus.contains("Popup"));
		// Maps each item's path to its handler class, so the checks below do not depend on menu
		// order.
		Map handlers = new java.util.HashMap();
		for (Iterator i = MenuBase.getItems().iterator(); i.hasNext();) {
			MenuBase.Item item = (MenuBase.Item) i.next();
			handlers.put(item.path, item.handler);
		}
		assertEquals(ClusterRefreshPage.class, handlers.get(">View>Refresh"));
		assertEquals(TopologyOptionsPage.class, handlers.get(">View>Topology Options..."));
		assertEquals(AboutPage.class, handlers.get(">Help>About..."));
		assertEquals(HostNamePage.class, handlers.get(">Device>Host Name..."));
		// An item whose page the program lacks opens nothing and does not stop the program.
		assertNull(cms.open(">CMS>Page Setup...", null));
		// open returns the created page, after which the view registry reports the item as open.
		assertTrue(cms.open(">Help>About...", AboutPage.class) instanceof AboutPage);
		assertTrue(connection.getViewRegistry().isOpen(">Help>About..."));
		// A path built at run time is the same item.
		assertFalse(select(0).isMenuEnabled(new StringBuilder(">Cluster>").append("Remove From Cluster...").toString()));
	}

	@Test
	void refusedAccessShowsTheAccessDeniedDialog() throws Exception {
		SwitchStandIn refusing = SwitchStandIn.start(0, true);
		try {
			// The test polls the log up to 100 times at 50 ms (5 s in all) for the Access Denied
			// text, since that text can arrive after loadCluster returns.
			new CMS(new DeviceConnection("localhost", refusing.getPort())).loadCluster();
			for (int i = 0; i < 100 && !log.toString().contains("Access Denied: Access denied."); i++)
				Thread.sleep(50);
			assertTrue(log.toString().contains("Access Denied: Access denied."), log.toString());
		} finally {
			refusing.stop();
		}
	}

	@Test
	void modelsComeFromTheModelStrings() throws Exception {
		// Member classes follow each member's model string. Member 4 matches no model, so it
		// becomes UnknownSwitch, which finds no port. Member 1 finds FastEthernet0/3 but not
		// FastEthernet0/13.
		ClusterData data = cluster();
		assertEquals(Catalyst3512Xl.class, data.getMember(0).getClass());
		assertEquals(Catalyst2950_12.class, data.getMember(1).getClass());
		assertEquals(Catalyst2912Xl.class, data.getMember(2).getClass());
		assertEquals(Catalyst2950G12Ei.class, data.getMember(3).getClass());
		assertEquals(UnknownSwitch.class, data.getMember(4).getClass());
		assertTrue(data.getMember(0).isCommandSwitch());
		assertFalse(data.getMember(1).isCommandSwitch());
		assertNotNull(data.getMember(1).findPort("FastEthernet0/3"));
		assertNull(data.getMember(1).findPort("FastEthernet0/13"));
		assertNull(data.getMember(4).findPort("FastEthernet0/1"));
		// The commander's answer names the slot first; backbone's GBICs are 1000BaseLX and none.
		assertEquals("GBIC-LX", String.valueOf(((ComboPort) data.getMember(3).findPort("GigabitEthernet0/1")).getGbic()));
		assertNull(((ComboPort) data.getMember(3).findPort("GigabitEthernet0/2")).getGbic());
	}

	@Test
	void eachSwitchTalksToItsOwnHost() throws Exception {
		// Opening and closing a ServerSocket leaves a port with nothing listening. second's exec
		// therefore returns null, while first, on the live connection, gets an answer: each switch
		// uses its own connection's CLI.
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		Catalyst1924F first = new Catalyst1924F(cluster(), connection);
		Catalyst1924F second = new Catalyst1924F(cluster(), new DeviceConnection("localhost", closed));
		assertNotNull(first.getCli().exec(FLOOR1, "show version"));
		assertNull(second.getCli().exec(FLOOR1, "show version"));
		// Without a host there is no CLI, and the port value cache finds no value.
		Catalyst1924F none = new Catalyst1924F(cluster(), new DeviceConnection("", 1));
		PortValueCache cache = new PortValueCache();
		assertNull(cache.getPsaValue(none, "FastEthernet0/1", new String[] {"5"}));
		assertNull(cache.getVprValue(none, "LongReachEthernet0/1", new String[] {"10"}, new String[] {"2"}, new String[] {"UP"}));
	}

	@Test
	void hostNameChecksAndRename() throws Exception {
		select(1);
		HostNamePage page = new HostNamePage(connection);
		page.getContent();
		page.hostNameField.setText("bad\\name");
		assertFalse(page.isValid());
		assertEquals("Host name cannot contain \"\\\" characters", ((JLabel) error(page.hostNameField)).getText());
		page.hostNameField.setText("m".repeat(32));
		assertFalse(page.isValid());
		assertEquals("Host name for member is limited to 31 characters", ((JLabel) error(page.hostNameField)).getText());
		page.hostNameField.setText("m".repeat(31));
		assertTrue(page.isValid());

		// The commander's limit is 28.
		select(0);
		HostNamePage commander = new HostNamePage(connection);
		commander.getContent();
		commander.hostNameField.setText("c".repeat(29));
		assertFalse(commander.isValid());

		select(1);
		// onApply runs directly on this thread. The interrupt is set first so that the page's wait
		// returns at once, and Thread.interrupted clears the flag afterwards so that later waits
		// are not cut short.
		page.hostNameField.setText("floor1-east");
		Thread.currentThread().interrupt(); // ends the page's wait for the change to propagate
		assertTrue(page.onApply(page.hostNameField));
		Thread.interrupted();
		assertEquals("floor1-east", connection.getCli().getSwitchName(FLOOR1));
		// A new page reads the renamed host from the cluster data when it is constructed.
		HostNamePage reopened = new HostNamePage(connection);
		assertEquals("floor1-east", reopened.device.getHostName());
	}

	@Test
	void hostNameApplyRunsOffTheEventThreadAndShowsTheNewName() throws Exception {
		select(1);
		HostNamePage page = new HostNamePage(connection);
		Component content = page.getContent();
		List trees = new ArrayList();
		connection.getDataService().addPushListener("clusterdata", (key, value) -> trees.add(value));
		page.hostNameField.setText("floor1-west");
		JButton apply = (JButton) collect(content, JButton.class, new ArrayList()).get(0);
		SwingUtilities.invokeAndWait(apply::doClick);
		// The event thread is free during the wait, so the progress text shows.
		JLabel status = connection.progress.getStatusLabel();
		for (int i = 0; i < 100 && !status.getText().startsWith("Waiting"); i++)
			Thread.sleep(50);
		assertEquals("Waiting for the hostname configuration to propagate...", status.getText());
		assertTrue(trees.isEmpty());

		// Once the worker is drained, the first pushed tree carries the new name. The page's first
		// label, read on the event thread, ends with that name, and the field's cursor is back to
		// the default.
		awaitWorker();
		assertEquals("floor1-west", ((ClusterData) trees.get(0)).getMember(1).getHostName());
		String[] shown = new String[1];
		SwingUtilities.invokeAndWait(() -> shown[0] = ((JLabel) first(page.panel, JLabel.class)).getText());
		assertTrue(shown[0].endsWith("Current Host Name: floor1-west"), shown[0]);
		assertEquals(Cursor.DEFAULT_CURSOR, page.hostNameField.getCursor().getType());
	}

	/**
	 * The field's error message is its last JLabel in collect's order.
	 */
	private static Component error(TextInputField field) {
		List labels = collect(field, JLabel.class, new ArrayList());
		return (Component) labels.get(labels.size() - 1);
	}

	@Test
	void stpShowsFixedTabsAndAppliesPriority() throws Exception {
		select(1);
		StpPage page = new StpPage(connection);
		Component content = page.getContent();
		assertEquals(Arrays.asList("General", "Port", "VLAN", "Summary"), tabTitles(content));
		TextInputField priority = (TextInputField) first(content, TextInputField.class);
		assertEquals("32768", priority.getValue());
		priority.setText("4096");
		assertTrue(page.apply());
		assertTrue(show(FLOOR1, "show spanning-tree")[0].startsWith("Bridge\t4096\t"));
		// The CLI refuses a bad priority; the switch keeps its value.
		priority.setText("abc");
		assertFalse(page.apply());
		assertTrue(show(FLOOR1, "show spanning-tree")[0].startsWith("Bridge\t4096\t"));
	}

	@Test
	void portSecurityShowsSecureAndMacTables() throws Exception {
		show(FLOOR2, "interface FastEthernet0/1 port-security");
		select(2);
		PortSecurityPage page = new PortSecurityPage(connection);
		Component content = page.getContent();
		assertEquals(Arrays.asList("Secure MAC Addresses", "MAC Address Table"), tabTitles(content));
		JTable view = FlexTable.getTable((FlexTable) first(content, FlexTable.class));
		assertEquals("Enabled", view.getValueAt(0, 1));
		assertEquals("Disabled", view.getValueAt(1, 1));

		// A click on a column's header sorts by it; a second click reverses the order.
		MouseEvent click = new MouseEvent(view.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 100, 5, 1, false);
		for (MouseListener l : view.getTableHeader().getMouseListeners())
			l.mouseClicked(click);
		assertEquals("Disabled", view.getValueAt(0, 1));
		assertEquals("Enabled", view.getValueAt(view.getRowCount() - 1, 1));
		for (MouseListener l : view.getTableHeader().getMouseListeners())
			l.mouseClicked(click);
		assertEquals("Enabled", view.getValueAt(0, 1));

		// A member that is down has no MAC address table.
		select(5);
		assertEquals(Arrays.asList("Secure MAC Addresses"), tabTitles(new PortSecurityPage(connection).getContent()));
	}

	@Test
	void arrangeFrontPanelStoresTheMemberOrder() throws Exception {
		ArrangeFrontPanelView page = new ArrangeFrontPanelView(connection);
		Component content = page.getContent();
		CandidateList list = (CandidateList) first(content, CandidateList.class);
		assertEquals(6, list.getItems().size());
		list.move(3, -2);
		assertTrue(page.apply());
		assertEquals("0,3,1,2,4,5", String.join(",", show("", "show cluster member-order")));

		DeviceConnection again = new DeviceConnection("localhost", server.getPort());
		CandidateList reloaded = (CandidateList) first(new ArrangeFrontPanelView(again).getContent(), CandidateList.class);
		assertEquals(3, ((Candidate) reloaded.getItems().get(1)).device.getMemberNumber());
	}

	@Test
	void spanModifiesTheMembersOwnSession() throws Exception {
		select(1);
		SpanWindow window = new SpanWindow(connection);
		Component content = window.getContent();
		Field field = SpanWindow.class.getDeclaredField("task");
		field.setAccessible(true);
		SpanTask task = (SpanTask) field.get(window);

		// The first row's session gets FastEthernet0/2 through the Modify page.
		SpanPage modify = new SpanPage(task);
		modify.getContent();
		assertEquals("FastEthernet0/1", SpanPage.getSessionNameField(modify).getText());
		SpanPage.getPortSelection(modify).addEntry(new PortItem("FastEthernet0/2"));
		assertTrue(modify.apply());
		String[] session = show(FLOOR1, "show monitor session 1");
		assertEquals("Source Ports:\tFastEthernet0/2", session[0]);
		assertEquals("Destination Ports:\tFastEthernet0/1", session[1]);

		// Reloaded, the session shows; a second one is refused with the page's message.
		window.load();
		MonitorTable table = (MonitorTable) first(content, MonitorTable.class);
		assertEquals(Arrays.asList("FastEthernet0/2"), ((SessionRow) table.getAllRows().get(0)).getPorts());
		// With row 2 selected, Modify must refuse a second session, and the refusal reaches the
		// log as the page's message.
		table.setSelection(2);
		((ModifyButton) first(content, ModifyButton.class)).doClick();
		assertTrue(log.toString().contains("Only 1 instance of a span configuration is allowed"), log.toString());

		// floor2 has a session of its own, still empty.
		select(2);
		SpanWindow other = new SpanWindow(connection);
		MonitorTable otherTable = (MonitorTable) first(other.getContent(), MonitorTable.class);
		assertEquals(Arrays.asList(), ((SessionRow) otherTable.getAllRows().get(0)).getPorts());
	}

	@Test
	void refreshShowsShutDownPortsInTheFrontPanel() throws Exception {
		Files.createDirectories(home.resolve(".cms"));
		Files.writeString(home.resolve(".cms/configfile_FAB0000A000.properties"), "AdminShutdownPorts=true\n");
		FrontPanelView panel = new FrontPanelView(connection);
		Component content = panel.getContent();
		connection.getViewRegistry().setOpen(">View>Front Panel...", true);
		show(FLOOR1, "interface FastEthernet0/3 shutdown");
		Map[] leds = new Map[1];
		connection.getDataService().addPushListener("clusterLED", (key, value) -> leds[0] = (Map) value);

		new ClusterRefreshPage(connection).onMenuSelected(">View>Refresh");
		// Twice: the refresh's push queues the Front Panel's own reload behind the first wait.
		awaitWorker();
		awaitWorker();
		List palettes = palettes(content);

		// There is one DevicePalette per cluster member.
		assertEquals(cluster().getMembers().size(), palettes.size());
		BufferHolder floor1 = (BufferHolder) leds[0].get(cluster().getMember(1));
		assertEquals(BufferHolder.BROWN, floor1.status[2]);
		assertEquals(BufferHolder.GREEN, floor1.status[10]);
	}

	/**
	 * Queues a latch behind the worker's pending tasks and waits up to 30 seconds for it to count
	 * down, failing the test if the worker never gets to it.
	 */
	private void awaitWorker() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		connection.getDataService().getWorker().enqueue(done::countDown);
		assertTrue(done.await(30, TimeUnit.SECONDS));
	}

	/**
	 * The walk runs on the event thread, so it does not race with changes the front panel makes to
	 * its components there.
	 */
	private static List palettes(Component content) throws Exception {
		List palettes = new ArrayList();
		SwingUtilities.invokeAndWait(() -> collect(content, DevicePalette.class, palettes));
		return palettes;
	}

	@Test
	void reopenedFrontPanelShowsTheLedsAsTheyAreNow() throws Exception {
		new FrontPanelView(connection).getContent();
		awaitWorker();
		show(FLOOR2, "interface FastEthernet0/3 shutdown");
		Component content = new FrontPanelView(connection).getContent();
		awaitWorker();
		Field leds = DevicePalette.class.getDeclaredField("leds");
		leds.setAccessible(true);
		BufferHolder floor2 = null;
		for (Object palette : palettes(content))
			if (((DevicePalette) palette).getSwitch().getMemberNumber() == 2)
				floor2 = (BufferHolder) leds.get(palette);
		assertEquals(BufferHolder.BLACK, floor2.status[2]);
	}
}
