/*
 * Models a switch with twelve fast Ethernet ports and two combo uplinks in one fixed group. Each
 * menu update of a device that is up and stackable or of type 8 reads module types from the CLI,
 * sets modules on the combo ports and then checks power status.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950G12Ei extends AbstractCatalyst2950Device {

    public Catalyst2950G12Ei(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        this.typeName = "WS-C2950G-12-EI";
        location = "Catalyst 2950G-12";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        // Ports are added in pairs, odd numbers in mode 0 and even numbers in mode 1; group
        // position equals port number minus one, so fs.get(i) is the port just added.
        for (i = 0; i < 12; i += 2) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
            fs.get(i).setMode(0);
            fs.add(new FastEthernetPort(this, 0, i + 2));
            fs.get(i + 1).setMode(1);
        }
        for (i = 1; i <= 2; ++i) {
            // The combo ports get interface indexes 12 and 13 and sit at group positions 12 and
            // 13, which assignPortTypes relies on.
            Port cp = new ComboPort(this, 0, i);
            cp.setIfIndex(12 + i - 1);
            fs.add(cp);
        }

        slots.add(0, fs);
    }

    public void updateMenu() {
        super.updateMenu();

        // type 8: stacked member
        if (this.isUp()
                && (this.isStackable() || this.type == 8)) {
            assignPortTypes();
            checkPowerStatus();
        }
    }

    /** Assigns the GBIC types to the last two uplink ports. */
    public void assignPortTypes() {
        String[] gbic_types = getCli().getPortTypes(serialNumber, 0);
        // Needs at least 15 entries, because the loop reads indexes 13 and 14; with fewer, the
        // modules are left unchanged.
        if (gbic_types.length < 15) {
            log.log("WSC2950_12G_Switch: expected 14 port types, received "
                + gbic_types.length + " types.");
            return;
        }
        PortGroup pg = (PortGroup)slots.get(0);
        // Entry 0 names the slot, so the port at group position i uses entry i+1; a null entry
        // leaves that port's module as it is.
        for (int i = 12; i < 14; ++i) {
            ComboPort cp = (ComboPort)pg.get(i);
            if (gbic_types[i+1] != null)
                cp.setModule(GbicModule.create(gbic_types[i+1], cp));
        }
    }

    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2950.gif");
    }

    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst2950GbicPalette(this);
        return palette;
    }

}
