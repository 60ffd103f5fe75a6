/*
 * Models a switch with twelve fast Ethernet ports, numbered 1 to 12 in slot 0 and set to mode 2,
 * in one fixed group.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2912Xl extends AbstractCatalyst2900XlDevice {

    public Catalyst2912Xl(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);
        
        this.typeName = "WS-C2912-XL";
        location = "Catalyst 2912-XL";
        
        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 12; ++i) {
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
     * The factory is created on the first call and reused on later ones.
     */
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst2900XlPalette(this);
       
        return palette;
    }
}
