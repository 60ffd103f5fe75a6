/*
 * Read-only view of a switch's identity, version, cluster membership and address details; every
 * method is a getter, and the timestamp is its only value that is not a string.
 */
package unnamed;

public interface SwitchInfo {

  /**
   * get model number of the device
   * 
   * @return the model number of this switch
   */
  public String getModelNumber();

  public String getHardwareRevision();

  /**
   * get serial number of this device
   */
  public String getSerialNumber();

  /**
   * get device description
   */
  public String getDescription();

  public String getIdentity();

  public String getFileName();

  /**
   * Returned as a long; this interface fixes neither its unit nor its epoch.
   */
  public long getTimestamp();

  public String getIosVersion();

  public String getPortSuffix();

  public String getMemberType();

  /**
   * switch alias
   */
  public String getAlias();

  /**
   * disqualification reason, if any
   */
  public String getDisqualReason();
  
  /**
   * device capabilities
   */
  public String getCapabilities();
  
  /**
   * host name
   */
  public String getHost();
  
  /**
   * ios version string
   */
  public String getVersion();
  
  public String getVendorName();
  
  public String getBuildLabel();
  
  /**
   * http url
   */
  public String getWebUrl();
  
  public String getTypeName();
  
  /**
   * IP address of the switch.
   */
  public String getMemberIp();
}
