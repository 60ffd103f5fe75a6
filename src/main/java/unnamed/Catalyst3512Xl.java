/*
 * Models a switch with twelve fast Ethernet ports and two combo ports in one fixed group, with a
 * member number of 8. When the device is up and stackable or of type 8, each menu update reads
 * module types from the CLI and sets a module on both combo ports.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst3512Xl extends AbstractCatalyst3500Device {

    public Catalyst3512Xl(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);
        
        typeName = "WS3512-XL";
        location = "Catalyst 3512-XL";
        memberNumber = 8;
        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        // Ports are added in pairs, odd numbers in mode 0 and even numbers in mode 1.
        for (i = 0; i < 12; i += 2) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
            fs.get(i).setMode(0);
            fs.add(new FastEthernetPort(this, 0, i + 2));
            fs.get(i + 1).setMode(1);
        }
        for (i = 0; i < 2; ++i) {
            // The combo ports get interface indexes 12 and 13 and take group positions 12 and 13.
            Port cp = new ComboPort(this, 0, i + 1);
            cp.setIfIndex(12 + i);
            fs.add(cp);
        }
        
        slots.add(0, fs);
    }
    
    public void updateMenu() { 
        super.updateMenu();
          // type 8: stacked member
          if (this.isUp() && (this.isStackable() || this.type == 8)) {
              assignPortTypes();
          }
    }

    /** Assigns the GBIC types to the last two uplink ports. */
    public void assignPortTypes() {
        String[] gbic_types = getCli().getPortTypes(serialNumber, 0);
        
        // Needs at least 15 entries, because the loop reads indexes 13 and 14; with fewer, the
        // modules stay unchanged.
        if (gbic_types.length < 15) {
            log.log("WSC3512XL_Switch: expected 14 port types, received "+gbic_types.length+" types.");
            return;
        }
        
        PortGroup pg = (PortGroup)slots.get(0);
        
        // The port at position i uses entry i+1, so position 12 reads entry 13 and position 13
        // reads entry 14.
        for (int i=12; i<14; ++i){
            ComboPort cp = (ComboPort)pg.get(i);
            cp.setModule(GbicModule.create(gbic_types[i+1], cp));  
        }
    }
    
    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c3500.gif");
    }

    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst3500Palette(this);
        return palette;
    }
}
