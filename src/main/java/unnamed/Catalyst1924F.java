/*
 * Models a switch with twenty-four Ethernet ports and two module slots numbered 26 and 27 in one
 * fixed group. It builds its own CLI access object and a panel factory on first request.
 */
package unnamed;

import java.awt.Image;

public final class Catalyst1924F extends AbstractCatalyst1900Device {
    /**
     * Built from this object's own host.
     */
    private DeviceTableImpl deviceTable = null;

    public Catalyst1924F(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);

        this.typeName = "WS-C1924F";
        location = "Catalyst WS-C1924F";

        PortGroup fs = PortGroup.create("Fixed", 0, this);
        int i;
        for (i = 0; i < 24; ++i)
            fs.add(new EthernetPort(this, 0, i + 1));

        fs.add(new ModuleSlot(this, 0, 26));
        fs.add(new ModuleSlot(this, 0, 27));

        slots.add(0, fs);
    }

    public CliAccess getCli() {
        // The first call with a non-empty host creates the table from this object's host, port
        // and fileName, and later calls return that same table. If no table exists yet and the
        // host is null or empty, null is returned.
        if (deviceTable == null)  {
            if( host == null || host.equals("") ) 
                return null;

            deviceTable = new DeviceTableImpl(host, port,
                       fileName,
                                    this );
        }
        return deviceTable;
    }

     public Image getDeviceImage()
    {
        return device.getCli().loadImage("c2900.gif");
    }
    public DevicePalette getPanelFactory() {
        if (palette == null)
            palette = new Catalyst1900Palette(this);
        return palette;
    }
}
