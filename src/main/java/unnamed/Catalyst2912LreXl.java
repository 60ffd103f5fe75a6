/*
 * Describes a switch model with four fast Ethernet ports and twelve gigabit ports in one fixed
 * group. It marks itself with two flag strings in its menu list and supplies its image, a lazily
 * built panel factory and 16-byte buffers.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst2912LreXl extends AbstractLreSwitchDevice {

    public Catalyst2912LreXl(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);
        menuItems.add(">Device>LRE Profiles...");
        menuItems.add("is_vdsl_switch");

        this.typeName = "WS-C2912-LRE-XL";
        location = "Catalyst 2912-LRE-XL";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 1; i <= 4; ++i) {
            fs.add(new FastEthernetPort(this, 0, i));
            fs.get(i - 1).setMode(2);
        }
        // Gigabit ports get interface indexes i+3, so port 1 gets 4 and port 12 gets 15, after the
        // four fast Ethernet ports.
        for (i = 1; i <= 12; ++i) {
            Port gp = new GigabitPort(this, 0, i);
            gp.setIfIndex(i + 3);
            fs.add(gp);
        }
        slots.add(0, fs);
    }
    
    public Image getDeviceImage()
    {
        return device.getCli().loadImage("c3500.gif");
    }

    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new LreSwitchPalette(this);
        return palette;
    }
    
    /**
     * bh must be a BufferHolderImpl or the cast throws; the data array is replaced after the
     * superclass reset, so it ends at 16 bytes whatever that reset set.
     */
    protected void resetBuffer(BufferHolder bh) {
        super.resetBuffer(bh);
        ((BufferHolderImpl)bh).data = new byte[16];
    }
    
    protected byte[] createBuffer() {
        return new byte[16];
    }

}
