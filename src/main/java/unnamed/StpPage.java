/*
 * Hosts the spanning tree tabs for one device in a tab container and changes which optional tabs
 * appear to match the selected switch. buildPage creates the device panel, the container and four
 * fixed tabs, and registers this object as listener on both, so onLoad and onChanged run on it.
 * Both handlers read device menu flags, trunking state and the IOS version string to add
 * uplink-fast, bridge and note tabs on demand; only onChanged also removes them. The static
 * accessors give the tab classes read and write access to the shared port arrays, port list, flags
 * and loader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * shows the overall spanning tree state of a switch. This is a container
 * page for spanning tree configuration, hosting several STP pages
 */
public final class StpPage extends ViewPanel {
  private DevicePanel panel;

  private TabContainer contentPane;

  private GeneralPage generalPage;

  private PortPage portPage;

  private VlanPage vlanPage;

  private SummaryPage summaryPage;

  private UplinkFastPage uplinkFastPage;

  private BridgePage bridgePage;

  private NotePage notePage;

  /**
   * Parallel to portEnabled: portEnabled[i] holds the state of portNames[i], and isPortEnabled
   * relies on that pairing, so both arrays must be replaced together.
   */
  private String portNames[];

  private boolean portEnabled[];

  private boolean changed = false;

  private List portList;

  /**
   * Stays null until buildPage runs.
   */
  private DeviceLoader stpInfo = null;

  /**
   * Reset to true at the start of every onLoad; otherwise changed only through the static setter.
   */
  private boolean visible = true;
  private boolean enabled = true;

  private boolean modified = false;

  public StpPage(DeviceConnection connection) {
    super(connection);
  }

  /**
   * Each static accessor here reads or writes one private member of the given instance, so
   * collaborating page classes can share this state without a reference to the fields themselves.
   */
  static DevicePanel getPanel(StpPage page) {
    return page.panel;
  }

  static String[] getPortNames(StpPage page) {
    return page.portNames;
  }

  static List getPortList(StpPage page) {
    return page.portList;
  }

  static void setPortList(StpPage page, List portList) {
    page.portList = portList;
  }

  static SummaryPage getSummaryPage(StpPage page) {
    return page.summaryPage;
  }

  static Page findChildPage(StpPage page, String name, List children) {
    return page.findPage(name, children);
  }

  static boolean checkPortEnabled(StpPage page, String port) {
    return page.isPortEnabled(port);
  }

  static boolean getVisibleFlag(StpPage page) {
    return page.visible;
  }

  static void setVisibleFlag(StpPage page, boolean visible) {
    page.visible = visible;
  }

  static DeviceLoader getStpInfo(StpPage page) {
    return page.stpInfo;
  }

  static boolean getEnabledFlag(StpPage page) {
    return page.enabled;
  }

  static void setEnabledFlag(StpPage page, boolean enabled) {
    page.enabled = enabled;
  }

  static void setPortNames(StpPage page, String[] portNames) {
    page.portNames = portNames;
  }

  static boolean getModifiedFlag(StpPage page) {
    return page.modified;
  }

  static void setModifiedFlag(StpPage page, boolean modified) {
    page.modified = modified;
  }

  static String[] stripReservedNames(StpPage page, String[] names) {
    return page.removeReservedNames(names);
  }

  static boolean[] getPortEnabled(StpPage page) {
    return page.portEnabled;
  }

  static void setPortEnabled(StpPage page, boolean[] portEnabled) {
    page.portEnabled = portEnabled;
  }

  static boolean getChangedFlag(StpPage page) {
    return page.changed;
  }

  static void setChangedFlag(StpPage page, boolean changed) {
    page.changed = changed;
  }

  /**
   * The four fixed tabs are added in this order, so they always come before any optional tab added
   * later by onLoad or onChanged.
   */
  public void buildPage() {
    this.setTitle("STP");
    this.setHelpId("stpdg");
    panel = new DevicePanel(connection);
    panel.setPath(">Device>STP...");
    addPanel(panel);

    contentPane = new TabContainer();
    addSection(contentPane);

    generalPage = new GeneralPage(this, null, connection);
    contentPane.add(generalPage);

    portPage = new PortPage(this, null, connection);
    contentPane.add(portPage);

    vlanPage = new VlanPage(this, null, connection);
    contentPane.add(vlanPage);

    summaryPage = new SummaryPage(this, null, connection);
    contentPane.add(summaryPage);

    contentPane.setPageListener(this);
    panel.addChangeListener(this);

    // Built last, from the connection's device info.
    stpInfo = new DeviceLoader(connection.getInfo());

  }

  /**
   * finds child page by name
   */
  private Page findPage(String name, java.util.List children) {
    // Linear scan that returns the first child whose pageName equals the argument, or null when
    // none does; String.equals returns false for a null argument, so a null name finds nothing.
    for (Iterator i = children.iterator(); i.hasNext();) {
      Page p = (Page) i.next();
      if (p.pageName.equals(name))
        return p;
    }
    return null;
  }

  private boolean isPortEnabled(String port) {
    // Linear scan; with duplicate names the first match decides. portNames must be set before this
    // is called.
    for (int i = 0; i < portNames.length; i++) {
      if (portNames[i].equals(port))
        return portEnabled[i];
    }
    return false; // not found
  }

  private String[] removeReservedNames(String[] names) {
    // Copies every name except the exact strings 1002, 1003, 1004 and 1005 into a new array in the
    // same order; for example {"1","1002","20","1005"} yields {"1","20"}. Matching is exact, so "
    // 1002" with a space is kept.
    java.util.List list = new ArrayList();
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals("1002"))
        continue;
      if (names[i].equals("1003"))
        continue;
      if (names[i].equals("1004"))
        continue;
      if (names[i].equals("1005"))
        continue;
      list.add(names[i]);
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  public void onLoad(Event event) throws PageException {
    CommonSwitch device = panel.getDevice();

    visible = true;
    enabled = true;
    // Devices with either menu flag get all three optional tabs, with the uplink-fast page built
    // with the true flag.
    if (device.isMenuEnabled("is_vegas_switch")
        || device.isMenuEnabled("is_calhounII_running"))
    {
      // The page is created once; on later loads only its fast item is restored, because the
      // trunking branch of this method or of onChanged may have removed it.
      if (uplinkFastPage == null) {
        uplinkFastPage = new UplinkFastPage(this, null, connection, true);
        contentPane.add(uplinkFastPage);
      } else if (!uplinkFastPage.hasItem(uplinkFastPage.fastItem)) {
        uplinkFastPage.addItem(uplinkFastPage.fastItem);

      }

      // Created at most once and never removed by onLoad; only onChanged takes the bridge tab
      // away.
      if (bridgePage == null) {
        bridgePage = new BridgePage(this, connection);
        contentPane.add(bridgePage);
      }
      if (notePage == null) {
        notePage = new NotePage(this, connection);
        contentPane.add(notePage);
      }

    } else if (device.isTrunking()
        && (!(device instanceof AbstractCatalyst2900Device) && !(device instanceof AbstractCatalyst2900XlDevice) || (device
            .getIosVersion().indexOf("SA6") == -1))) // 2900 and 2900XL devices running SA6 are excluded
    {
      // Reached for trunking devices, except a 2900 or 2900XL device whose IOS version contains
      // SA6; for example a non-2900 trunking device always qualifies, whatever its version.
      if (uplinkFastPage == null) {
        uplinkFastPage = new UplinkFastPage(this, null, connection, false);
        contentPane.add(uplinkFastPage);

      }
      // Here the fast item can only be removed, never re-added; the table is refreshed before the
      // item goes.
      if (!device.isMenuEnabled("port_uplinkfast")
          && uplinkFastPage.hasItem(uplinkFastPage.fastItem)) {
        UplinkFastPage.getTable(uplinkFastPage).refresh();
        uplinkFastPage.removeItem(uplinkFastPage.fastItem);
      }

      if (notePage == null) {
        notePage = new NotePage(this, connection);
        contentPane.add(notePage);

      }

    }

  }

  public void onChanged(Event event) {
    // Only change events from the device panel are handled; events from other sources do nothing.
    if (event.equals(panel)) {
      CommonSwitch device = panel.getDevice();

      if (device.isMenuEnabled("is_vegas_switch")
          || device.isMenuEnabled("is_calhounII_running"))
      {
        if (uplinkFastPage == null) {
          uplinkFastPage = new UplinkFastPage(this, null, connection, true);
          contentPane.add(uplinkFastPage);
        } else if (!uplinkFastPage.hasItem(uplinkFastPage.fastItem)) {
          uplinkFastPage.addItem(uplinkFastPage.fastItem);

        }

        if (bridgePage == null) {
          bridgePage = new BridgePage(this, connection);
          contentPane.add(bridgePage);
        }
        if (notePage == null) {
          notePage = new NotePage(this, connection);
          contentPane.add(notePage);
        }

      } else {
        if (device.isTrunking()
            && (!(device instanceof AbstractCatalyst2900Device) && !(device instanceof AbstractCatalyst2900XlDevice) || (device
                .getIosVersion().indexOf("SA6") == -1))) // 2900 and 2900XL devices running SA6 are excluded
        {
          if (uplinkFastPage == null) {
            uplinkFastPage = new UplinkFastPage(this, null, connection, false);
            contentPane.add(uplinkFastPage);
            // Only this creation path calls init on a new uplink-fast page.
            uplinkFastPage.init();
          }

          // Unlike onLoad, this branch both adds and removes the fast item so it tracks the
          // port_uplinkfast flag.
          if (device.isMenuEnabled("port_uplinkfast")) {
            if (!uplinkFastPage.hasItem(uplinkFastPage.fastItem))
              uplinkFastPage.addItem(uplinkFastPage.fastItem);
          } else if (uplinkFastPage.hasItem(uplinkFastPage.fastItem)) {
            UplinkFastPage.getTable(uplinkFastPage).refresh();
            uplinkFastPage.removeItem(uplinkFastPage.fastItem);
          }

          if (notePage == null) {
            notePage = new NotePage(this, connection);
            contentPane.add(notePage);
          }

        } else {
          // The device no longer qualifies: the tabs are removed and the fields nulled, so a later
          // qualifying device rebuilds them from scratch.
          if (uplinkFastPage != null) {
            contentPane.remove(uplinkFastPage);
            uplinkFastPage = null;
          }
          if (notePage != null) {
            contentPane.remove(notePage);
            notePage = null;
          }

        }

        // Runs for every device without the two menu flags, trunking or not.
        if (bridgePage != null) {
          contentPane.remove(bridgePage);
          bridgePage = null;
        }
      }

      // Makes the container lay out again after tabs were added or removed.
      contentPane.revalidate();

    }

  }

}
