/*
 * Models a switch with eight fast Ethernet ports, numbered 1 to 8 in slot 0 and set to mode 2, in
 * one fixed group, with a member number of 4.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2908Xl extends AbstractCatalyst2900XlDevice {

    public Catalyst2908Xl(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);
        
        this.typeName = "WS-C2908-XL";
        location = "Catalyst 2908-XL";
        memberNumber = 4;
        
        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 8; ++i) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
            fs.get(i).setMode(2);    
        }
        
        slots.add(0, fs);
    }
    
    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2900.gif");
    }
 
    /**
     * Created on the first call and reused afterwards.
     */
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst2908XlPalette(this);
        return palette;
    }
}
