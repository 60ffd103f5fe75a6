/*
 * Registers the application's menu entries, each binding a menu path to the page class it opens.
 * The static Class fields act as a cache: each addItem call passes the cached class if set, and
 * otherwise loads it by name through classFor and stores it, so only the first buildMenus call
 * does lookups. Items are then given access level 3, disabled with setEnabledState(false), or
 * given a shortcut, icon or separator.
 */
package unnamed;

public class MenuBuilder extends MenuBase {
  /**
   * Each field stays null until its item is first built; being static, the cache is shared by all
   * MenuBuilder instances.
   */
  static Class preferencesClass;
  static Class ipAddressesClass;
  static Class snmpClass;
  static Class httpPortClass;
  static Class consoleBaudClass;
  static Class macAddressesClass;
  static Class arpClass;
  static Class saveConfigClass;
  static Class softwareUpgradeClass;
  static Class systemReloadClass;
  static Class addToClusterClass;
  static Class removeFromClusterClass;
  static Class createClusterClass;
  static Class deleteClusterClass;
  static Class managementVlanClass;
  static Class systemTimeClass;
  static Class vmpsClass;
  static Class standbyCommandClass;
  static Class hopCountClass;
  static Class clusterManagerClass;
  static Class hostNameClass;
  static Class stpClass;
  static Class propertiesClass;
  static Class cgmpClass;
  static Class igmpSnoopingClass;
  static Class lreProfilesClass;
  static Class portSettingsClass;
  static Class popupPortSettingsClass;
  static Class portSecurityClass;
  static Class portSearchClass;
  static Class etherChannelsClass;
  static Class spanClass;
  static Class protectedPortClass;
  static Class floodingControlClass;
  static Class vlanClass;
  static Class popupVlanClass;
  static Class voiceVlanClass;
  static Class inventoryClass;
  static Class bandwidthGraphsClass;
  static Class linkGraphsClass;
  static Class linkReportsClass;
  static Class portStatisticsClass;

  /**
   * Wraps Class.forName so it can sit inside the conditional expressions below, so buildMenus
   * need not declare ClassNotFoundException. The name is looked up in this project's package; a
   * class the project does not hold gives null, and its item gets no handler class.
   */
  static Class classFor(String className) {
    try {
      return Class.forName(MenuBuilder.class.getPackageName() + "." + className);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * Paths start with > and use > between levels, so >CMS>Preferences... names the Preferences
   * entry under CMS.
   */
  public void buildMenus() {
    // This form also passes a key stroke text and an icon file name; the returned item is disabled
    // at once.
    addItem(">CMS>Preferences...", preferencesClass != null ? preferencesClass
        : (preferencesClass = classFor("qr")), "ctrl R", "user_preferences.gif")
        .setEnabledState(false);
    addItem(">Administration>IP Addresses...",
        ipAddressesClass != null ? ipAddressesClass
            : (ipAddressesClass = classFor("fy")));
    addItem(">Administration>SNMP...", snmpClass != null ? snmpClass
        : (snmpClass = classFor("hc")));

    addItem(">Administration>HTTP Port...", httpPortClass != null ? httpPortClass
        : (httpPortClass = classFor("dpl")));

    addItem(">Administration>Console Baud Rate...",
        consoleBaudClass != null ? consoleBaudClass
            : (consoleBaudClass = classFor("ow")));
    addItem(">Administration>MAC Addresses...",
        macAddressesClass != null ? macAddressesClass
            : (macAddressesClass = classFor("rl")));
    addItem(">Administration>ARP...", arpClass != null ? arpClass
        : (arpClass = classFor("kh")));
    // Save, upgrade, reload, the cluster membership items, Host Name and Port Security carry
    // access level 3.
    addItem(">Administration>Save Configuration", saveConfigClass != null ? saveConfigClass
        : (saveConfigClass = classFor("mn")), "ctrl S", "file16_save.gif")
        .setAccessLevel(3);

    addItem(">Administration>Software Upgrade...",
        softwareUpgradeClass != null ? softwareUpgradeClass
            : (softwareUpgradeClass = classFor("my")), "ctrl U", "upgrade.gif")
        .setAccessLevel(3);

    addItem(">Administration>System Reload...",
        systemReloadClass != null ? systemReloadClass
            : (systemReloadClass = classFor("mb"))).setAccessLevel(3);

    addItem(">Cluster>Add To Cluster...", addToClusterClass != null ? addToClusterClass
        : (addToClusterClass = classFor("dpi"))).setAccessLevel(3);

    addItem(">Cluster>Remove From Cluster...",
        removeFromClusterClass != null ? removeFromClusterClass
            : (removeFromClusterClass = classFor("dpb"))).setAccessLevel(3);
    addItem(">Cluster>Create Cluster...", createClusterClass != null ? createClusterClass
        : (createClusterClass = classFor("dpf"))).setAccessLevel(3);
    addItem(">Cluster>Delete Cluster...", deleteClusterClass != null ? deleteClusterClass
        : (deleteClusterClass = classFor("dpe"))).setAccessLevel(3);
    addItem(">VLAN>Management VLAN...", managementVlanClass != null ? managementVlanClass
        : (managementVlanClass = classFor("mp")));

    addItem(">Administration>System Time...",
        systemTimeClass != null ? systemTimeClass : (systemTimeClass = classFor("rd")));
    addItem(">VLAN>VMPS...", vmpsClass != null ? vmpsClass : (vmpsClass = classFor("qb")));
    addItem(">Cluster>Standby Command Switches...",
        standbyCommandClass != null ? standbyCommandClass
            : (standbyCommandClass = classFor("zz")));
    addItem(">Cluster>Hop Count...", hopCountClass != null ? hopCountClass
        : (hopCountClass = classFor("op")));

    // Cluster Manager and Device Manager share clusterManagerClass, so the second lookup finds the
    // class already cached by the first.
    addItem(">Cluster>Cluster Manager...", clusterManagerClass != null ? clusterManagerClass
        : (clusterManagerClass = classFor("hq"))).setEnabledState(false);

    addItem(">Device>Device Manager...", clusterManagerClass != null ? clusterManagerClass
        : (clusterManagerClass = classFor("hq"))).setEnabledState(false);
    // Host Name opens HostNamePage and STP opens StpPage; the STP path here is the same text StpPage gives its own
    // panel through setPath.
    addItem(">Device>Host Name...", hostNameClass != null ? hostNameClass
        : (hostNameClass = classFor("HostNamePage"))).setAccessLevel(3);

    addItem(">Device>STP...", stpClass != null ? stpClass
        : (stpClass = classFor("StpPage")));
    addItem(">Device>Properties...", propertiesClass != null ? propertiesClass
        : (propertiesClass = classFor("kj"))).setEnabledState(false);
    addItem(">Device>CGMP...", cgmpClass != null ? cgmpClass
        : (cgmpClass = classFor("ks")));
    addItem(">Device>IGMP Snooping...", igmpSnoopingClass != null ? igmpSnoopingClass
        : (igmpSnoopingClass = classFor("os")));
    addItem(">Device>LRE Profiles...", lreProfilesClass != null ? lreProfilesClass
        : (lreProfilesClass = classFor("oo")));

    // Passes an icon file name but no key stroke.
    addItem(">Port>Port Settings...",
        portSettingsClass != null ? portSettingsClass
            : (portSettingsClass = classFor("jj")),"port_configuration.gif");
    addItem(">Popup>Port Settings...",
        popupPortSettingsClass != null ? popupPortSettingsClass
            : (popupPortSettingsClass = classFor("mh")));
    // Its path matches the one PortSecurityPage sets on its panel.
    addItem(">Port>Port Security...",
        portSecurityClass!=null?portSecurityClass:(portSecurityClass = classFor("PortSecurityPage"))).setAccessLevel(3);
    addItem(">Port>Port Search...", portSearchClass != null ? portSearchClass
        : (portSearchClass = classFor("he")));
    addItem(">Port>EtherChannels...", etherChannelsClass != null ? etherChannelsClass
        : (etherChannelsClass = classFor("on")));
    addItem(">Port>SPAN...", spanClass != null ? spanClass
        : (spanClass = classFor("SpanWindow")));
    addItem(">Port>Protected Port...", protectedPortClass != null ? protectedPortClass
        : (protectedPortClass = classFor("ku")));
      addItem(">Port>Flooding Control...", floodingControlClass != null ? floodingControlClass
        : (floodingControlClass = classFor("hx")));

    // The (Class) null cast picks the overload that takes a Class; no page class is loaded, and
    // the item starts disabled.
    addItem(">port>Select All Ports...", (Class) null).setEnabledState(false);
    // setSeparatorBefore(true) puts a separator ahead of this item, as it does for Voice VLAN
    // below.
    addItem(">VLAN>VLAN...", vlanClass != null ? vlanClass : (vlanClass = classFor("qw")),
        "ctrl V", "vlan16.gif").setSeparatorBefore(true);
    addItem(">Popup>VLAN...", popupVlanClass != null ? popupVlanClass
        : (popupVlanClass = classFor("hy")), "V");
    addItem(">VLAN>Voice VLAN...", voiceVlanClass != null ? voiceVlanClass
        : (voiceVlanClass = classFor("ok"))).setSeparatorBefore(true);
    // Every report item starts disabled.
    addItem(">Reports>Inventory...", inventoryClass != null ? inventoryClass
        : (inventoryClass = classFor("qs")), "ctrl T", "report16.gif")
        .setEnabledState(false);

    addItem(">Reports>Bandwidth Graphs...",
        bandwidthGraphsClass != null ? bandwidthGraphsClass
            : (bandwidthGraphsClass = classFor("gh"))).setEnabledState(false);

    addItem(">Reports>Link Graphs...", linkGraphsClass != null ? linkGraphsClass
        : (linkGraphsClass = classFor("qh"))).setEnabledState(false);

    addItem(">Reports>Link Reports...", linkReportsClass != null ? linkReportsClass
        : (linkReportsClass = classFor("dpd"))).setEnabledState(false);
    addItem(">Reports>Port Statistics...",
        portStatisticsClass != null ? portStatisticsClass
            : (portStatisticsClass = classFor("qy"))).setEnabledState(false);

  }
}
