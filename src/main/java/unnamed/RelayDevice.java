/*
 * Represents a relay node with a fixed type name and location, an empty device name and type 9. It
 * has no CLI, SNMP data, image or panel factory of its own and shows a fixed icon loaded through
 * device's CLI.
 */
package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

public final class RelayDevice extends CommonSwitch {

    public RelayDevice(ClusterData cluster, DeviceConnection coord) {
        super(cluster, coord);
        
        this.typeName = "Relay";
        this.deviceName = "";
        this.location = "Relay";
        type = 9;

    }
    
    public CliAccess getCli() {
        return null;
    }

    public DeviceMeta getSnmp() {
        return null;
    }

    public Image getDeviceImage() {
        return null;
    }

    public DevicePalette getPanelFactory() {
        return null;
    }
    
    public ImageIcon getIcon() {
        return (ImageIcon)device.getCli().loadResource("/images/32x32-UnknownCloud_green.gif");
    }
}
