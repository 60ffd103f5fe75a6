/*
 * Models a switch with eight fast Ethernet ports left at their default mode, with no image and no
 * panel factory. Each menu update adds a flag string, removes the voice, cluster manager, front
 * panel and help entries, and then checks power status whatever the device state.
 */
package unnamed;

import java.awt.Image;

public final class Ics7750Ssp80 extends AbstractCatalyst2900XlDevice {

    public Ics7750Ssp80(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        this.typeName = "ICS7750-SSP80";
        location = "ICS7750-SSP80";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 8; ++i) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
        }

        slots.add(0, fs);
    }

    /**
     * The changes run after super.updateMenu(), so any entries the superclass adds can be removed
     * again.
     */
    public void updateMenu() {
        super.updateMenu();
          this.menuItems.add("is_ics7750_ssp");
        menuItems.remove(">VLAN>Voice VLAN...");
        menuItems.remove(">Device>Voice Wizard...");
        menuItems.remove(">Device>AVVID Wizards>Voice...");
        menuItems.remove(">Cluster>Cluster Manager...");
        menuItems.remove(">View>Front Panel...");
        menuItems.remove(">Help>What's New?...");
       

        checkPowerStatus();
    }

    public Image getDeviceImage() {
        return null;
    }

    public DevicePalette getPanelFactory() {
        return null;
    }


}
