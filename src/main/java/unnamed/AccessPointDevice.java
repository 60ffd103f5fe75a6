/*
 * Represents an access point with no CLI, SNMP data, image or panel factory of its own. It is
 * marked by a flag string in its menu list and shown with a fixed icon.
 */
package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

public class AccessPointDevice extends CommonSwitch {

  public AccessPointDevice(ClusterData cluster, DeviceConnection coord) {
    super(cluster, coord);

    menuItems.add("IS_ACCESS_POINT");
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

  /**
   * Loaded through device's CLI, because getCli here returns null.
   */
  public ImageIcon getIcon() {
    return (ImageIcon)device.getCli().loadResource(
        "/images/32x32_accesspoint_grn.gif");
  }

}
