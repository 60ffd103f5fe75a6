/*
 * Models a switch with sixteen fast Ethernet ports, numbered 1 to 16 in slot 0 and set to mode 2,
 * all in one fixed group; it also sets a member number of 4.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2916MXl extends AbstractCatalyst2900Device {

    public Catalyst2916MXl(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        this.typeName = "WS-C2916M-XL";
        location = "Catalyst 2916M-XL";
        memberNumber = 4;

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 16; ++i) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
            fs.get(i).setMode(2);
        }
        slots.add(0, fs);
    }

    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2900m.gif");
    }
    
    /**
     * The factory is built on the first call and the same one is returned afterwards.
     */
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst2900ModularPalette(this);
        return palette;
    }

}
