/*
 * Models a twelve-port switch with all fast Ethernet ports in one fixed group set to mode 2. It
 * strips from its menu the entries and flag strings of the features the model lacks.
 */
package unnamed;

import java.awt.Image;

/** <code>Catalyst2950_12</code> represents a WS-C2950-12 Catalyst 2950 Model
 switch. It does not support:

 1.  ACL
 2.  QOS
 3.  AVVID Wizards
 4.  Security Wizard
 5.  ResourceMonitor

  */

public final class Catalyst2950_12 extends AbstractCatalyst2950Device {

    public Catalyst2950_12(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        typeName = "WS-C2950-12";
        location = "Catalyst 2950-12";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 1; i <= 12; ++i) {
            fs.add(new FastEthernetPort(this, 0, i));
            fs.get(i - 1).setMode(2);
        }

        slots.add(0, fs);
    }

  /**
   * Removals run after super.updateMenu(), so any of these entries the superclass adds are taken
   * out again; the list holds both menu paths and plain flag strings such as the last two.
   */
  void updateMenu() {
    super.updateMenu();
    menuItems.remove(">Device>ACL...");
    menuItems.remove(">Device>QoS>Maps...");
    menuItems.remove(">Device>QoS>Classes...");
    menuItems.remove(">Device>QoS>Policies...");
    menuItems.remove("Trust Type");
    menuItems.remove(">Device>AVVID Wizards>Voice...");
    menuItems.remove(">Device>AVVID Wizards>Video...");
    menuItems.remove(">Device>AVVID Wizards>Data...");
    menuItems.remove(">Device>Security Wizard...");
    menuItems.remove(">Reports>Resource Monitor...");
    menuItems.remove("mask_restricted_acl");
    menuItems.remove("4K_Vlan");

  }

    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2950.gif");
    }

    /**
     * Built on the first call, then reused.
     */
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst2950SingleRowPalette(this);
        return palette;
    }
}
