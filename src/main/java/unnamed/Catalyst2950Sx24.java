/*
 * Models a switch with twenty-four fast Ethernet ports in alternating modes 0 and 1, plus two
 * combo ports whose module is set to a ComboPortType at construction. It has no updateMenu
 * override, so unlike the models that query module types it never replaces these modules.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2950Sx24 extends AbstractCatalyst2950Device {

    public Catalyst2950Sx24(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        this.typeName = "WS-C2950SX-24";
        location = "Catalyst 2950SX-24";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 24; i += 2) {
            fs.add(new FastEthernetPort(this, 0, i + 1));
            fs.get(i).setMode(0);
            fs.add(new FastEthernetPort(this, 0, i + 2));
            fs.get(i + 1).setMode(1);
        }
        for (i = 1; i <= 2; ++i) {
            ComboPort cp = new ComboPort(this, 0, i);
            cp.setModule(new ComboPortType(cp));
            fs.add(cp);


        }

        slots.add(0, fs);
    }

    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2950.gif");

    }

    /**
     * Created on the first call, then reused.
     */
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new EditorFactory(this);
        return palette;
    }

}
