/*
 * Represents a customer-premises device with no CLI, SNMP data, image or panel factory of its own,
 * and it always reports itself as up. Its icon and its shown name depend on typeName and
 * operStatus.
 */
package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

public class CpeDevice extends CommonSwitch {
  public CpeDevice(ClusterData cluster, DeviceConnection coord) {
    super(cluster, coord);
    menuItems.add("cpe device");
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
   * Each known type string picks a four-port or a single icon in green or red, and any other type
   * gets the green single icon. The image is loaded through device's CLI, because getCli here
   * returns null.
   */
  public ImageIcon getIcon() {
    String resource =null;
    if(typeName.equals("CISCO585-LRE") || typeName.equals("SUPPORTED-PHY-MODE"))
      resource = "/images/cpe_4port_green.gif";
    else if(typeName.equals("UNSUPPORTED-PHY-MODE") )
      resource = "/images/cpe_4port_red.gif";
    else if(typeName.equals("CISCO575-LRE") )
      resource = "/images/cpe_green.gif";
    else if(typeName.equals("UNSUPPORTED-MAC-MODE") )
      resource = "/images/cpe_red.gif";
    else
      resource = "/images/cpe_green.gif";
    return (ImageIcon) device.getCli().loadResource(resource);
  }

  /**
   * Both conditions must hold; a type containing UNSUPPORTED with any other status keeps the
   * stored name.
   */
  public String getDeviceName() {
    if (typeName.indexOf("UNSUPPORTED") != -1 && operStatus.equalsIgnoreCase("NON-CERTIFIED"))
      return "Unknown CPE";
    return deviceName;
  }
  public boolean isUp() {
    return true;
  }

}
