/*
 * Port security window: a device panel above a tab container that holds a secure MAC tab and a MAC
 * table tab. onLoad shows the MAC table tab only while the device enables the Secure_Mac_Address
 * menu, using macTableShown to avoid repeated adds and removes. onChanged lays out the container
 * again when the device panel changes.
 */
package unnamed;

/**
 * container page for port security
 */

public class PortSecurityPage extends ViewPanel {
  private DevicePanel panel = null;

  private SecureMacPage secureMacPage = null;

  private DeviceLoader summary = null;

  private TextInputField applyButton = null;

  protected TabContainer container;

  protected CommonSwitch device;

  private MacTable macTable;

  /**
   * Tracks whether the MAC table tab is currently in the container; buildPage adds it.
   */
  private boolean macTableShown = true;

  VlanSetPicker vlanSet;

  VlanSetPicker staticSet;

  VlanSetPicker stickySet;

  String defaultVlan = "132";

  public PortSecurityPage(DeviceConnection connection) {
    super(connection);
  }

  static TextInputField getApplyButton(PortSecurityPage page) {
    return page.applyButton;
  }

  static void setApplyButton(PortSecurityPage page, TextInputField applyButton) {
    page.applyButton = applyButton;
  }

  static DevicePanel getPanel(PortSecurityPage page) {
    return page.panel;
  }

  static DeviceLoader getSummary(PortSecurityPage page) {
    return page.summary;
  }

  public void buildPage() {
    setTitle("Port Security");
    setHelpId("prtsecwn");
    panel = new DevicePanel(super.connection, null, this);
    panel.setPath(">Port>Port Security...");

    secureMacPage = new SecureMacPage(this, super.connection);
    addPanel(panel);
    container = new TabContainer();
    addSection(container);
    secureMacPage = new SecureMacPage(this, super.connection);
    container.add(secureMacPage);
    macTable = new MacTable(super.connection, panel);
    container.add(macTable);
    container.setPageListener(this);
    container.addChangeListener(this);
    summary = new DeviceLoader(super.connection.getInfo());
  }

  /**
   * hide macTable if switch doesn't support Secure_Mac_Address
   */
  public void onLoad(Event event) {
    device = panel.getDevice();
    if (device.isMenuEnabled("Secure_Mac_Address") && !this.macTableShown) {
      // Removing before adding keeps the tab from appearing twice and puts it after the secure MAC
      // tab.
      container.remove(macTable);
      container.add(macTable);

      this.macTableShown = true;
    }
    // The tab is removed only when it was shown before, so a repeated load on an unsupported
    // device does nothing.
    if (!device.isMenuEnabled("Secure_Mac_Address") && this.macTableShown) {
      container.remove(macTable);
      this.macTableShown = false;
    }

  }

  public void onChanged(Event event) {
    // Events from other sources are ignored.
    if (event.equals(panel)) {
      container.revalidate();
    }
  }
}
