/*
 * Models one device in a cluster view and drives the menus, status and LED display built on that
 * model. The constructors fill a sorted set of menu and feature keys. updateMenu then narrows that
 * set by device type, cluster state and write access, and ends by calling checkPowerStatus, which
 * sets the blocked flag and error text that getStatusIcon and isMenuEnabled later read. findPort
 * turns short or long interface names into Port objects by way of the slot list, which addLink,
 * removeLink and getInterfaceNames all depend on. getLeds sizes its buffers with sizeLedArrays
 * before it issues a series of CLI requests keyed by getVendor(). The static createSwitch picks
 * the concrete subclass by matching the model string.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This is a common switch in the cluster. Each of these objects represents a single device. Depending on what type
 * of device this is, this class may be highly customized.
 *
 **/
public abstract class CommonSwitch implements Switchable, Identifiable
{
	/************** Disqual reasons **************/
	private String[] disqualReasons = 
		{"Device can be added to the cluster", 
		 "Device is not capable of clustering",
		 "Mismatch between versions of cluster management software on this device and this cluster",
		 "One end or the other of a link between two devices is blocked by Spanning Tree",
		 "Device belongs to another cluster",
		 "Unknown disqualification code",
		 "Candidate switch in different management VLAN than the cluster"};
	 	  
	/******* Device State *********/
	private boolean writable = true;
	
	/**
	 * A logging device
	 */
	protected static Logger log = Logger.getLogger(2);
	
	
	/**
	 * Read by updateMenu, isClusterCandidate and isMenuEnabled without a null test, so those need
	 * a non-null cluster; only the constructor checks for null.
	 */
	ClusterData cluster;
	/**
	 * Starts null; the methods here reach the CLI only through the abstract getCli(), and
	 * getInterfaceNames and getVlanNames shadow this field with a local variable.
	 */
	protected CliAccess cli = null; 
	protected DeviceMeta snmp = null;
	protected VlanInfo vlans = null; 
	/**
	 * Starts null; getColor, setColor and getPorts go through the abstract getPalette() instead.
	 */
	protected DevicePalette palette = null;
	
    // -------------------------------------------------------------------------
	/**
	 * Member fields... (no access descriptor means non-private)
	 */
    int type = 10;		/* the type code of this switch; 10 until a type is known */
    String typeName = "";
    String version = "";
    String alias = "";
    String hostName = "";
    String vendorName = "";
    /**
     * isUp compares this case-insensitively with "Up", so the initial empty string counts as down.
     */
    String operStatus = "";
    boolean hasSecureFlag = false;
    String deviceName = "";
    String serialNumber = "";
    /**
     * Returned as-is by getSelectedFlag; nothing in this class assigns it.
     */
    int selected;
    String modelNumber = "";
    String hardwareRevision = "";
    String statusNote = "";
    String location = "";
    String description = "";
    String identity = "";
    String host = "";			/* The host name of this device */
    int port = -1; 				/* the port number to use for connections. -1 means use default port*/
    String fileName = "";
    String memberIp = "";
    String memberType = "";
    /**
     * Returned by getSlotCount.
     */
    int portCount;
    boolean trunking = false;	/* do we think this is a trunking switch?*/
    int memberNumber;
    /**
     * canLaunchDeviceManager scans this for the characters R, H and r; any one of them stops the
     * launch for devices that are not command switches, phones or up type 2 members with a web
     * URL.
     */
    String capabilities = "";
    int numPorts;
    String sysObjectId = "";
    String timestamp = "";
    String buildLabel = "";
    /**
     * getWebUrl parses this and canLaunchDeviceManager needs it non-empty; the empty default makes
     * getWebUrl return null.
     */
    String webUrl = "";
    String extra = "";
    protected boolean blocked = false;  /* Is this device in a state where it cannot be added to the cluster?*/
    /**
     * Written only through setError, so it always holds getVersion() text, the status text, both
     * joined by a comma, or null.
     */
    protected String lastError = null;        
    int slotIndex;
    /**
     * Set to true by createSwitch for a fixed group of model strings and never read in this class.
     */
    boolean legacyHardware = false;
    /**
     * Parsed by getDisqualReason as an index into disqualReasons.
     */
    String disqCode = "";
    
    /**
     * Holds PortGroup objects; getSlot uses the slot number as the list index, so findPort,
     * getLeds and sizeLedArrays rely on slot n being stored at position n.
     */
    List slots = new ArrayList(0);
    /**
     * Every link of the device; addLink and removeLink also keep the per-port link lists in step
     * for stackable types.
     */
    protected List links = new ArrayList(0);
    /**
     * Holds Integer values, so adding the same VLAN number twice leaves one entry and iteration is
     * in ascending numeric order.
     */
    Set vlanIds = new TreeSet();
    /**
     * Serves as the feature table for isMenuEnabled: most entries are enabled only if present here
     * and the device is up.
     */
    Set menuItems = new TreeSet(); //TreeSet keeps the string objects in alphabetical order
    
    /**
     * The device record for the device this switch represents.
     */
    DeviceConnection device;  
    
    /**
     * Has no effect inside this class; only getMode and setMode touch it.
     */
    private int mode;		/* this switch's user interaction mode */        	
    	
   	// -------------------------------------------------------------------------------
    //                      *** CONSTRUCTORS ***
   	// -------------------------------------------------------------------------------
    
    public CommonSwitch(ClusterData cluster, DeviceConnection newDeviceRow)
    {
        // URL.getPort() returns -1 when the URL has no explicit port, which matches the field's
        // "use default port" meaning; getFile() supplies the path part as the full name.
        this(cluster, newDeviceRow.getUrl().getHost(), newDeviceRow.getUrl().getPort(), newDeviceRow.getUrl().getFile());
        this.cluster = cluster;
        // Only this constructor sets device, so updateMenu and getStatusIcon need an object built
        // this way or device assigned later.
        this.device = newDeviceRow;
    }

    
    /**
     * Stores the connection details and fills menuItems with the entries every device starts with;
     * updateMenu may later add to or remove from this set.
     */
    public CommonSwitch(ClusterData cluster, String host, int port, String fullname)
    {
        this.cluster = cluster;
    	this.host = host;
    	this.port = port;
    	this.fileName = fullname;
    	
    	// add global items to the tree set
    	menuItems.add(">Help>About...");
  
    	// Cluster-only entries go in only when a cluster object exists and is active at
    	// construction time; a cluster that starts later does not add them to existing switches.
    	if (cluster != null && cluster.isClusterActive())
    	{
	    	menuItems.add(">Cluster>Add To Cluster...");
	    	menuItems.add(">Cluster>Remove From Cluster...");
	    	menuItems.add(">Cluster>Standby Command Switches...");
  		}
	    
    	menuItems.add(">View>Front Panel...");
	    menuItems.add(">View>Refresh");
  
	    // The topology and link-report entries use the same test as the cluster entries above.
	    if (cluster != null && cluster.isClusterActive())
	    {
	    	menuItems.add(">View>Topology...");
	    	menuItems.add(">View>Automatic Topology Layout");
	    	menuItems.add(">View>Save Topology Layout");
	    	menuItems.add(">View>Topology Options...");
	    	menuItems.add(">Reports>Link Reports...");
	    	menuItems.add(">View>Arrange Front Panel...");
	    }

    	menuItems.add(">Administration>MAC Addresses...");
    	// Keys without the ">" path form share the set with menu paths and are checked by the same
    	// contains lookup in isMenuEnabled.
    	menuItems.add("Static_Mac_Address");
    	menuItems.add("Secure_Mac_Address");
		menuItems.add("MAC_Vlan_Filtering");
		menuItems.add("MAC_Inport_Port");
		menuItems.add("Mac_One_Time_Config");
		menuItems.add("MAC_Clear_Non_Dynamic");
				
    	menuItems.add(">Administration>ARP...");
    	menuItems.add(">Reports>Bandwidth Graphs...");
    	menuItems.add(">Administration>Console Baud Rate...");
    	menuItems.add(">Help>Contents...");
    	menuItems.add(">Debug>Debug Output...");
    	
    	menuItems.add(">Device>Properties...");
    	
    	menuItems.add(">Port>Flooding Control...");
    	menuItems.add("unknown_macs");
	
    	menuItems.add(">Help>Overview...");
    	menuItems.add(">Help>What's New?...");
    	menuItems.add(">Reports>Inventory...");
    	menuItems.add(">Debug>IP Config (Old Version)...");
    	menuItems.add(">Administration>IP Addresses...");
    	
    	menuItems.add(">Help>Legend...");
    	
		menuItems.add(">Reports>Link Graphs...");
		menuItems.add(">CMS>Page Setup...");
		menuItems.add(">Port>Port Settings...");
		menuItems.add(">Popup>Port Settings..."); // right click on a port
		menuItems.add(">Port>Port Search...");
		menuItems.add(">Port>Port Security...");
		menuItems.add(">CMS>Print Preview...");
		menuItems.add(">CMS>Print...");
		menuItems.add(">Port>Root Guard...");
		menuItems.add(">Administration>Save Configuration");
		menuItems.add(">Administration>SNMP...");
		menuItems.add(">Port>SPAN...");
		menuItems.add(">Device>STP...");
		menuItems.add(">Device>Device Manager...");	
		menuItems.add(">Device>Host Name...");
		menuItems.add(">Administration>System Reload...");
		menuItems.add(">Administration>System Time...");
		menuItems.add(">Administration>Software Upgrade...");
		menuItems.add(">CMS>Preferences...");
		menuItems.add(">VLAN>VLAN...");
		menuItems.add(">Popup>VLAN...");
		menuItems.add(">VLAN>VTP...");
		menuItems.add(">Reports>Port Statistics...");
		menuItems.add(">Reports>System Messages...");
		
    	// The last entries are plain keys; "FPV Device" is the one updateMenu removes for a down
    	// or read-only device.
    	menuItems.add(">CMS>Interaction Mode");
    	menuItems.add("FPV Device");
    	menuItems.add("ntp_round_trip_delay");
    }
    
    
    /**
     * Adjusts menuItems for the current type and state; needs device and cluster to be non-null.
     */
    void updateMenu()
    {
        /* A stackable device that is up, reached without full access and reporting no
         * IOS version is treated as read-only.
         */
    	if (!this.device.hasFullAccess() && isUp() && isStackable() && "".equals(getIosVersion())) 
    	{
            // writable is assigned nowhere else in this class, so once a device is judged
            // read-only it stays so for the life of this object.
            writable = false; 
        }
        
        // Done after the writable test above so a device just marked read-only also loses this
        // entry.
        if (isUp() == false || writable == false) {
        	menuItems.remove("FPV Device");
        }

        // A type 2 device gets Cluster Manager below rather than Create Cluster.
        if (isUp() && !cluster.isClusterActive() && this.getType() != 2)
        {
            menuItems.add(">Cluster>Create Cluster...");
        }
    	
    	if (getType() == 2 && !cluster.isClusterActive())
    	{
    		menuItems.add(">Cluster>Cluster Manager...");
    	}
    	
    	if (getType() == 1)
    	{			
    		menuItems.add(">Cluster>Hop Count...");
    	}
    			   			
    	// Example: a type 8 device always gets HTTP Port, while a type 2 device gets it only while
    	// no cluster is active.
    	if( getType() == 1 || 
    		getType() == 8 ||
    		(getType() == 2 && !cluster.isClusterActive())) 
    	{
        	menuItems.add(">Administration>HTTP Port...");	
    	}
    	
    	// Runs last so it sees the writable value decided at the top of this method.
    	checkPowerStatus();
    }
    
 
    /**
     * This method adds a link to this device.
     * @param newLink The Link object to be added to this device
     */
    public void addLink(Link newLink)
    {
    	Port newPort = null;
    	// The device-level list always records the link, even when the port lookup below fails.
    	this.links.add(newLink);
    	
    	// Are we a switch capable of stacking?    	
        if (!isStackable()) return;
   
        // Returns null when this switch is neither end of the link; findPort then returns null and
        // the error below is logged.
        String portName = getLinkPortName(newLink);
		newPort = this.findPort(portName);
        if ( newPort != null )
        {
	        // Writes directly into the Port's link list so port-level views match getLinks().
	        newPort.links.add(newLink);
	    }
        else
        {
        	log.error("CommonSwitch: Unable to add a link to port [" + portName + "] on switch [" + getDeviceName() +
        		  "] because the CommonPort instance could not be found.");
        } 
    } 
    
 
    /**
     * @param newId The number of the vlan that this device now has a port in
     */
    void addVlanId(int newId)
    {
        // Boxed so the number can go into the sorted set; a repeated VLAN number leaves the set
        // unchanged.
        vlanIds.add(new Integer(newId));
    }
    
    /**
     * @param slot The number of the slot for this module
     * @param moduleType The type of module to be placed into this slot
     * @throws ModuleException If the module type is neither "NA" nor "Fixed", since this device has no slots.
     */
    public void checkModule(int slot, String moduleType) throws ModuleException
    {
        // The comparison is exact and case-sensitive, so "na" or "fixed" is rejected.
        if (!moduleType.equals("NA") && !moduleType.equals("Fixed")) 
        {
            throw new ModuleException("CommonSwitch: Switches of type [" + getTypeName() +
                                      "] do not have" + 
                                      "slots and cannot add modules of type [" + moduleType + "].");
        }
    }
  
    /**
	 * isClusterCandidate - determines if the current switch is a candidate switch:
	 * a type 2 device while the cluster is not active.
	 * @return boolean
	 */
	public boolean isClusterCandidate()
	{
		// Same test as the Cluster Manager entry in updateMenu: type 2 while the cluster is not
		// active.
		return ((this.getType() == 2) && !this.cluster.isClusterActive()); 
	}
	
	/**
	 * canLaunchDeviceManager - determines if we should attempt to launch Device Manager
	 * for the current switch. It does this by determining if the current switch has an
	 * IP address and a web URL.
	 * @return boolean
	 */
	public boolean canLaunchDeviceManager()
	{
	    log.verbose("CommonSwitch: canLaunchDeviceManager() - " + getDeviceName() + type + " [" + getHost() + "] " + " [" + getMemberIp() + "]");
	    
	    // A command switch is refused before any other test.
	    if (isCommandSwitch())
	    {
	        log.verbose("CommonSwitch: canLaunchDeviceManager() - false as command switch");
	        return false;
	    } else if (this instanceof IpPhone) {
	    	return false;
	    }
	    else
	    {
	        // An up type 2 member with a web URL qualifies with no IP or capability test.
	        if (isUp() && 
	            this.type == 2 && 
	            !webUrl.equals(""))
	        {
	            log.verbose("CommonSwitch: canLaunchDeviceManager() - true as member");
	            return true;
	        }
	        else
	        {
                // Example: capabilities "SI" continues to the checks below, while "RSI" returns
                // false here.
                if (capabilities.indexOf("R") != -1 || 
                    capabilities.indexOf("H") != -1 ||
                    capabilities.indexOf("r") != -1)
                {
		            // these capabilities suppress the Device Manager launch
		            return false;
		        }
	        
			    if ((this.type == 3 || 
			         this.type == 4) && 
			        !this.memberIp.equals("") && 
			        !this.memberIp.equals("0.0.0.0") && 
			        !this.webUrl.equals(""))
			    {
			        log.verbose("CommonSwitch: canLaunchDeviceManager() - true as cand/disq");
			        return true;
			    }
			    else
			    {
	                // Every other type except 9 must be up and have the same IP and web URL.
	                if (this.type != 9 && 
	                    isUp() && 
		                !this.memberIp.equals("") && 
		                !this.memberIp.equals("0.0.0.0") && 
		                !this.webUrl.equals(""))
		            {
					    log.verbose("CommonSwitch: canLaunchDeviceManager() - true as non-relay");
					    return true;
			        }
		            else
		            {
	        	        return false;
					}
			    }
			}
	    }
	}

	
    /**
	 * checkPowerStatus - determines if the RPS in use by the current switch is faulty
	 * if faulty rps is found then dm is blocked.
	 */	
	public void checkPowerStatus()
	{
    	// Read-only mode wins over every other state; the early return skips the CLI query below.
    	if (!writable)
    	{
    		setBlocked(true);
    		setError("Not Supported in Read-Only Mode");
    		return;
    	}
    	else if (!this.isUp())
        {
            // No CLI query is made for a down device; only the type branch below queries the RPS.
            this.setBlocked(true);
            this.setError("Switch is Down");
        }
    	else if (getType() == 1 || getType() == 2 || getType() == 8) 
        {
            // Only types 1, 2 and 8 are unblocked here; any other type keeps its earlier blocked
            // state. lastError is not cleared, so old text can remain next to an unblocked state.
            this.setBlocked(false);
            // If the status note says the switch is "faulty" then block device manager.
            if (statusNote.toLowerCase().indexOf("faulty") != -1)
	        {
                // With a null status, setError leaves lastError as getVersion() text only, which
                // is null unless a subclass overrides getVersion.
                this.setBlocked(true);
                this.setError(null);
            }
             // check the rps status byte.
            byte rpsStatus = BufferHolder.asByte(getCli().getRpsStatus(getVendor()));          
            // The RPS byte is read even after a faulty note; a value of 1 or 2 replaces the error
            // text, while any other value leaves the device blocked from the faulty note if one
            // was found.
            if (rpsStatus == 1)
            {
                this.setBlocked(true);
                this.setError("Running on RPS");
            }
            else if (rpsStatus == 2)
            {
                this.setBlocked(true);
                this.setError("RPS is Faulty");
            }
        } 
    }
    
    /**
     * @param other Switch to compare this object against
     * @return True if the supplied object is of the same class and has the same identity string as this switch
     * object, false otherwise.
     */
    public boolean equals(Object other) 
    {
        if (other == null) return false;
    	// Requires the exact same runtime class, so two different subclasses never compare equal
    	// even when their identities match.
    	if (other.getClass() != this.getClass()) return false;
    	// Uses identity, the same field hashCode hashes, so equal switches share a hash code.
    	return getIdentity().equals(((CommonSwitch)other).getIdentity());
    }
    
    /**
     * @param other New switch object to compare this object.
     * @return true if both switches have matching slots and ports and the GBIC modules of their
     * paired ComboPorts match, false otherwise.
     */
    public boolean equalsForGbic(CommonSwitch other)
    {
        if (other == null)
            return false;
        // Walks both slot lists in parallel by position, comparing slot i of this switch with slot
        // i of the other.
        Iterator slotI = this.getSlots().iterator();
        Iterator slotI_2 = other.getSlots().iterator();
        while (slotI.hasNext())
        {
            if (!slotI_2.hasNext())
            {
                log.verbose("CommonSwitch: equalsForGBIC called with switches that have a different number of modules.");
                return false;
            }
            PortGroup firstSlot = (PortGroup)slotI.next();
            PortGroup secondSlot = (PortGroup)slotI_2.next();
            Iterator portsI = firstSlot.getPorts().iterator();
            Iterator portsI_2 = secondSlot.getPorts().iterator();
            
            // Fails when one slot in a pair has ports and the other has none.
            if ((portsI.hasNext() && !portsI_2.hasNext()) ||
                (!portsI.hasNext() && portsI_2.hasNext()))
            {
                log.verbose("CommonSwitch: equalsForGBIC called with switches that have a different types of slots");
                return false;
            }
            
            // Ports are paired by position inside each slot pair.
            while (portsI.hasNext())
            {
                if (!portsI_2.hasNext())
                {
                    log.verbose("CommonSwitch: equalsForGBIC called with switches that have a different number of interfaces.");
                    return false;
                }
                Port firstPort = (Port)portsI.next();
                Port secondPort = (Port)portsI_2.next();
                // Only pairs whose first port is a ComboPort have their GBICs compared; other
                // pairs are only counted.
                if (firstPort instanceof ComboPort)
                {
                    if (!(secondPort instanceof ComboPort))
                    {
                        log.verbose("CommonSwitch: equalsForGBIC called with switches that have an unmatched pair of GBIC interfaces.");
                        return false;
                    }
                    
                    // check modules in this pair of ComboPorts
                    GbicModule firstGbic = ((ComboPort)firstPort).getGbic();
                    GbicModule secondGbic = ((ComboPort)secondPort).getGbic();
                    // Both present: modules match if their toString texts are equal. Both absent
                    // also counts as a match, while one present and one absent fails.
                    if (firstGbic != null && secondGbic != null)
                    {
                        if (!firstGbic.toString().equals(secondGbic.toString()))
                            return false;
                        else
                            continue;
                    }
                    else if (firstGbic == null && secondGbic == null)
                    {
                        continue;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            // The other switch's slot has ports left after this one's ran out.
            if (portsI_2.hasNext())
            {
                log.verbose("CommonSwitch: equalsForGBIC called with switches that have it's module replaced with another module.");
                return false;
            }
        } // next slot
        return true;
    }
    
    
	public String getVersion()
	{
		// Returning null here makes setError store the plain status text unless a subclass
		// overrides this.
		return null;
	}
	
	/**
	 * @return The DeviceConnection object that was used to create this object.
	 */
	public DeviceConnection getDeviceInfo()
	{
		return device;
	}
	
	
	/**
	 * @return The Wrapper for making remote requests of the CLI service on this switch
	 */
	public abstract CliAccess getCli();
	/**
	 * Counterpart of getCli for the device's metadata requests; nothing in this class calls it.
	 */
	public abstract DeviceMeta getSnmp();
	
	
	/**
	 * @return The host name of the device that this object represents
	 */
	public String getHost()
	{
		return host;
	}
	
	/**
	 * @return The port number that will be used or is being used for making connections to the 
	 * device represented by this object. A zero length string is what will be returned if the
	 * default port number is being used.
	 */
	public String getPortSuffix()
	{
		// Example: port -1 gives "", while port 8080 gives ":8080".
		if (port == -1)
			return "";
		else
			return ":" + String.valueOf(port);
	}
	
	/**
	 * @return The names of the slots of this switch, or null.
	 */
	public String[] getSlotNames() { return null; }
	
	/**
	 * @return A list of the port names of every interface reported by the CLI for this switch.
	 */
	public List getInterfaceNames()
	{
		CliAccess cli = getCli();
		List interfaces = new Vector();
		// The CLI reply is split on whitespace, and each token passes through findPort so the list
		// holds the stored long names, e.g. "Fa0/1" comes back as "FastEthernet0/1".
		StringTokenizer tokens = new StringTokenizer(cli.getInterfaceList(getVendor()));
		
		while (tokens.hasMoreTokens())
		{
			// A token that names no port of this switch, such as a VLAN interface, is skipped.
			Port port = this.findPort(tokens.nextToken());
			if (port != null)
				interfaces.add(port.getName());
		}
		
		return interfaces;		
	}
	
	/**
	 * @return The URL that can be used to connect to this device via an HTTP/Device Manager session,
	 * or null if the stored URL is malformed.
	 */
	public URL getWebUrl()
	{
		URL httpUrl = null;
		
		try 
		{
			// The empty default string has no protocol, so the URL constructor throws and null is
			// returned.
			httpUrl = new URL(this.webUrl);
		} 
		catch (MalformedURLException mue){}
		
		return httpUrl;
	}
	

	/**
	 * @return The member number of this switch
	 */
	public int getMemberNumber()
	{
		return this.memberNumber;
	}
	
	/**
	 * @return The numeric type code that identifies this device (see toSwitchDesignation).
	 */	
	public int getType()
	{
		// Codes come from toSwitchDesignation; 10 is both the field default and the unknown
		// result.
		return this.type;
	}

	
	/**
	 * @param designation A member type code such as CC, CM, CA, AC, SC, PC, HC, XC, XM or NQ
	 * @return The numeric type code for the designation, or 10 if it is not recognized
	 */
	public static int toSwitchDesignation(String designation)
	{
		// The match is exact and case-sensitive, and several codes share a value: CC and AC give
		// 1; CM, SC, PC and HC give 2; CA gives 3; NQ 4; XC 6; XM 7. Codes 8 and 9, tested
		// elsewhere here, never come out of this mapping.
		if (designation.equals("CC")) 
			return 1;
		if (designation.equals("CM")) 
			return 2;
		if (designation.equals("CA")) 
			return 3;

		if (designation.equals("AC")) 
			return 1;
		if (designation.equals("SC")) 
			return 2;
		if (designation.equals("PC")) 
			return 2;
		if (designation.equals("HC")) 
			return 2;

		
		if (designation.equals("XC")) 
			return 6;
		if (designation.equals("XM")) 
			return 7;
		
		if (designation.equals("NQ")) 
			return 4;
		
		log.error("CommonSwitch: Unable to translate member type [" + designation + "] into a switch designation.");

		// Unrecognized codes are logged and mapped to the same 10 a new switch starts with.
		return 10;
	}
	
	/**
	 * @return The type name of this device.
	 */
	public String getTypeName()
	{
		return typeName;
	}
	
	/**
	 * @return the reason for a device is disqualified from the cluster
	 */
	public String getDisqualReason()
	{
		String reason = "";
		try
		{
			// Example: disqCode "4" gives "Device belongs to another cluster" and "0" gives the
			// "can be added" text; "7" or "-1" fall outside the array and "" or "x" fail to parse,
			// and all of those give the unknown message.
			reason = this.disqualReasons[Integer.parseInt(this.disqCode)];
		}
		catch (NumberFormatException e)
		{
			reason = "Unknown disqualification code";
		}		
		catch (ArrayIndexOutOfBoundsException e1)
		{
			reason = "Unknown disqualification code";
		}

		return reason;
	}
	
	/**
	 * @return The serial number of this device
	 */
	public String getVendor()
	{
		// Every CLI request in this class passes this value to name the device.
		return serialNumber;
	}

	/**
	 * @return true if this Switch cannot be added to the cluster
		false otherwise
	 */
	public boolean isBlocked()
	{
		return this.blocked;
	}
	
	/**
	 * @return The reason that this switch cannot be added to the cluster
	 */
	public String getLastError()
	{
		return lastError;
	}
	
	/**
	 * @return The background image for this switch as an Image.
	 */
	public abstract Image getDeviceImage();

	public Image getImage() { return getDeviceImage(); }
	
	
	/**
	 * @return a DevicePalette instance.
	 * All DevicePalette objects provide a getColor() method that indicates the color that this
	 * CommonSwitch represents.
	 */
	public abstract DevicePalette getPanelFactory();

	public DevicePalette getPalette() { return getPanelFactory(); }
	
	/**
	 * @return The port count stored for this switch.
	 */
	public int getSlotCount()
	{
	    // Gives back the portCount field, which nothing in this class assigns.
	    return this.portCount;
	}
	
	
	/**
	 * @return the color of the device.
	 */
	public Color getColor()
	{
		// Requires getPalette() to return a non-null palette.
		return getPalette().getColor();
	}
	
	public Vector getPorts()
	{
        // Walks every slot and port in order; ports are added only while the palette's portColor
        // is non-null, so a null portColor yields an empty vector.
        Iterator slots = this.getSlots().iterator();
        Vector portsOfSwitch = new Vector();
        
        while (slots.hasNext())
        {
            PortGroup aSlot = (PortGroup)slots.next();
            Iterator ports = aSlot.getPorts().iterator();
            while (ports.hasNext())
            {
                Port nextPort = (Port)ports.next();
                // The test is made again for every port, calling getPalette() each time.
                if (getPalette().portColor != null)
                    portsOfSwitch.add(nextPort);				        
            }
        }
        return portsOfSwitch;
	}
	
	
	
	/**
	 * @return the total numbers of ports on a switch.
	 */
	public int getNumPorts()
	{
		return this.numPorts;
	}
	
	
	/**
	 * @return the Ip address for member switch
	 */
	public String getMemberIp()
	{
		return memberIp;
	}
	
			
	/**
	 * @return The IOS version string of this device.
	 */	
	public String getIosVersion()
	{
		return this.version;
	}
	
	/**
	 * @return The name of every port on this switch.
	 */
	public List getPortNames()
	{
		// Names come out in slot order and then port order inside each slot.
		List ports = new ArrayList();
		Iterator temp = this.getSlots().iterator();
		while (temp.hasNext())
			{
			PortGroup aSlot = (PortGroup)temp.next();
			Iterator ports2 = aSlot.getPorts().iterator();
			while (ports2.hasNext())
				ports.add(((Port)ports2.next()).getName()); 
			}
		return ports; 
	}
	
	
	/**
	 * @return The current state of the device's leds as a BufferHolder class, or null if the
	 * request was cancelled.
	 * This method makes multiple CLI calls to the device.
	 */
	public BufferHolder getLeds(DeviceConnection connection)
	{				
		String[] status;
		String[] speed;
		String[] duplex;
		
		BufferHolder ledBuffers = new BufferHolder();
		// failed starts false; only the CLI-null and length-mismatch paths below set it.
		ledBuffers.failed = false;
		int gbicLedCount = 0;
		
		// Sized before the up test, so a down device still returns zero-filled arrays laid out for
		// its ports and slots.
		sizeLedArrays(ledBuffers);
		
		if (!this.isUp())
		{
			// The device is down so there is no point in asking CLI to get our LEDS.
			log.verbose("CommonSwitch: No LED data because switch is down");
			return ledBuffers;
		}
		
		// A cancelled request returns null, which callers can tell apart from a BufferHolder with
		// failed set.
		if (connection.isCancelled()) return null;	
		// Three separate CLI requests, one per LED kind, each tagged with the type name.
		status = getCli().getPortLeds(this.getVendor(), "status", this.getTypeName());
		
		if (connection.isCancelled()) return null;	
		speed = getCli().getPortLeds(this.getVendor(), "speed",  this.getTypeName());
		
		if (connection.isCancelled()) return null;	
		duplex = getCli().getPortLeds(this.getVendor(), "duplex",  this.getTypeName());
		
		
		/* If we timeout while getting a response from the CLI then you could get completely null data 
		 * back from the calls above. In such a case you mustn't try to pass them into asByte
		 */
		if (status == null || 
			speed == null || 
			duplex == null || 
			status[0] == null || 
			speed[0] == null || 
			duplex[0] == null)
		{
			ledBuffers.failed = true;
			ledBuffers.message = "Failed to obtain LEDs for device [" + this.getDeviceName() + "] because CLI failed.";
			return ledBuffers;
		}
			
		if (connection.isCancelled()) return null;
		// May change "BLACK" entries to "BROWN" in place before they are converted to bytes.
		applyShutdownColors(status, connection);
		
		// Example: 24 ports counted by sizeLedArrays but 26 CLI status entries leads to a failure
		// result instead of a partial fill.
		if (ledBuffers.status.length != status.length)
		{
		    ledBuffers.failed = true;
		    ledBuffers.message = "Device [" + this.getDeviceName() + "] has a " +
		                     "port count mismatch. Network: " + ledBuffers.status.length + " LED: " + status.length + ".";
		    return ledBuffers;
		}
		
		// The loop bound is status.length, so the speed and duplex replies must have at least as
		// many entries.
		for (int c = 0; c < status.length; c++)
		{
			ledBuffers.status[c] = BufferHolder.asByte(status[c]);
			ledBuffers.speed[c] = BufferHolder.asByte(speed[c]);
			ledBuffers.duplex[c] = BufferHolder.asByte(duplex[c]);
		}
		
		// If this device supports modules with LEDs then get their color
		Iterator slots = this.getSlots().iterator();
		while (slots.hasNext())
		{
			PortGroup slot = (PortGroup)slots.next();
			Iterator ports = slot.getPorts().iterator();
			while (ports.hasNext())
			{
			    if (connection.isCancelled()) return null;
			    
				Port port = (Port)ports.next();
				if (port instanceof ComboPort)
				{
					GbicModule gbic = ((ComboPort)port).getGbic();
					if (gbic != null && gbic instanceof LinkStatusModule)
					{
						String[] gbicLeds = getCli().getGbicLeds(this.getVendor(), port.getSlotNumber(), port.getPortNumber());
						// Each module with link status takes two bytes in a row, matching the
						// gbicLedCount * 2 size from sizeLedArrays.
						ledBuffers.gbic[gbicLedCount++] = BufferHolder.asByte(gbicLeds[0]);
						ledBuffers.gbic[gbicLedCount++] = BufferHolder.asByte(gbicLeds[1]);
					}
				}
				
				// Get the LED of the module in this slot
				if (slot.getSlotNumber() != 0)
				{
					// Index slotNumber - 1 assumes non-zero slots are numbered 1 to n with no
					// gaps, since the array holds one element per non-zero slot.
					ledBuffers.modules[slot.getSlotNumber() - 1] = BufferHolder.asByte(getCli().getModuleLed(this.getVendor(), slot.getSlotNumber()));
				}						
			}
		}
		
		if (connection.isCancelled()) return null;	
		// rps has exactly one element, as sized in sizeLedArrays.
		ledBuffers.rps[0] = BufferHolder.asByte(getCli().getRpsStatus(this.getVendor()));
		
		if (connection.isCancelled()) return null;	
		// Refreshes the blocked state and error text with the latest status; this makes another
		// RPS query of its own.
		this.checkPowerStatus();
		
		return ledBuffers;		
	}

	/**
	 * @return null; no icon is provided for this switch.
	 */
	public ImageIcon getIcon()
	{
		return null;
	}
	
	
	/**
	 * @return The list of links this device has with other devices in the cluster.
	 * Because this method returns a unmodifiable Collection, attempts to modify it will result 
	 * in an exception. 				
	 */
	public List getLinks()
	{
		// The wrapper is a live view, so links added or removed later through addLink and
		// removeLink show through it.
		return Collections.unmodifiableList(this.links);
	}
	

	/**
	 * @return Unique identifier for this device
	 */
	public String getIdentity()
	{
		// Both equals and hashCode are based on this value.
		return this.identity;		
	}

	
	/**
	 * @return The display size to use for this switch, chosen from its IOS version.
	 */
	public ScreenSize getDisplaySize()
	{
		// Splits the version on '.', '(' and ')': "12.1(4)EA1" yields 12, 1, 4, EA1.
		StringTokenizer newTokens = new StringTokenizer(this.version, ".()");
		int major = -1;
		
		if (newTokens.hasMoreTokens())
			try{
				major = Integer.parseInt(newTokens.nextToken());
				
				// Example traces: "12.1(4)EA1" gives 1500; "12.1(9)EA1" gives 576; "12.2(25)SEE"
				// gives 576; "12.0(5)WC" falls through to 1500.
				if (major == 12)
				{
					if (newTokens.hasMoreTokens())
					{
						int minor = Integer.parseInt(newTokens.nextToken());
						if (minor == 1)
						{
							if (newTokens.hasMoreTokens()) 
							{
								// A 12.1 version needs a third token to reach this test; plain
								// "12.1" falls through to the default.
								if(this.version.indexOf("12.1(4)") < 0 )
									return new ScreenSize(576, 18190);
								else
									return new ScreenSize(1500, 18190);
							}
						}
						else if (minor > 1) 
							return new ScreenSize(576, 18190);
					}
				}
				else if (major > 12) 
                { 
					// Any major version above 12 gets the smaller size without looking further.
					return new ScreenSize(576, 18190); 		
				}
			}
			catch (NumberFormatException e){}
	
		// Reached for an empty version, a non-numeric token, a major version below 12, or a 12.x
		// case not handled above.
		return new ScreenSize(1500, 18190);
 	}
	
	/**
	 * @return The member type code of this device (e.g. CC, AC, SC).
	 */
	public String getMemberType()
	{
		return this.memberType;
	}
	
	
	/**
	 * @return List of enabled ports.
	 */
	public List getEnabledPorts()
	{
		// Keeps the slot-then-port order, skipping ports whose isEnabled() is false.
		List ports = new ArrayList();
		Iterator temp = this.getSlots().iterator();
		while (temp.hasNext())
		{
			PortGroup aSlot = (PortGroup)temp.next();
			Iterator ports2 = aSlot.getPorts().iterator();
			while (ports2.hasNext())
				{
				Port temp2 = (Port)ports2.next(); 
				if (temp2.isEnabled())
					ports.add(temp2);
				}			
		}
		return ports;	
	}
			
	
	/**
	 * @return The name of this switch.
	 */						
	public String getDeviceName()
	{
		return this.deviceName;
	}


	/**
	 * @param name Name of the port to be retrieved.
	 * @return The port specified by the supplied string, or null if it cannot be found.
	 * Short prefixes (Et, Fa, Gi, FDDI, ATM, Lo) are expanded to their long names, e.g. Fa0/1 becomes
	 * FastEthernet0/1.
	 */
	public Port findPort(String name)
	{
		StringBuffer longName = new StringBuffer("");
		String portName = null;
		int thisSlot = 0;
		Port portToReturn = null;
		int startDigit = 0;		
		
		// A null name, such as getLinkPortName's result for a foreign link, returns null without
		// logging.
		if (name == null) 
		{
			return null;
		}
		else
		{
			portName = name.trim();
		}
	
		// Only the start of the name is tested, so both "Fa0/3" and "FastEthernet0/3" choose the
		// FastEthernet prefix.
		if(portName.startsWith("Et"))
		{
			longName.append("Ethernet");
		}
		else if (portName.startsWith("Fa"))
		{
			longName.append("FastEthernet");
		}
		else if (portName.startsWith("Gi"))
		{
			longName.append("GigabitEthernet");
		}
		else if (portName.startsWith("FDDI"))
		{
			longName.append("FDDI");
		}	
		else if (portName.startsWith("ATM"))
		{
			longName.append("ATM");
		}
		else if (portName.startsWith("Lo"))
		{
			longName.append("LongReachEthernet");
		}
		
		// startDigit becomes the index of the last '/'. Without a slash and without a known prefix
		// it is set to 1, which marks a plain port on slot 0.
		if ((startDigit = portName.lastIndexOf('/')) == -1)
		{
			if (longName.length() > 0)
			{
				// Our prefix was stripped. Our slot number is at this point
				startDigit = longName.length() + 1;
			}
			else
			{
				// This is just a plain port. It is on our single slot
				startDigit = 1;
			}
		}
		
		// if we are something more fancy than a fixed port then get the slot number
		if (startDigit != 1)
		{
			try 
			{
				// Only the single character just before the last '/' is read as the slot. Example:
				// "Fa0/3" has '/' at 3, so the slot is "0" and 0 is used; "FaX/3" fails to parse
				// and returns null.
				thisSlot = Integer.parseInt(portName.substring(startDigit - 1, startDigit));
			}
			catch (NumberFormatException nfe)
			{
				log.error("CommonSwitch: Could not find CommonPort because [" + portName + "] is an invalid port name - invalid slot number.");
				return null;
			}
		}
		
		// Tack the port name on.
		longName.append(portName.substring(startDigit - 1));
		
		// Locate the slot
		PortGroup sectionOfInterest = null;
		try {
			// A slot number past the end of the list makes List.get throw; that is logged here and
			// then handled by the null test below.
			sectionOfInterest = this.getSlot(thisSlot);
	
        }
        catch(Exception e) 
        {
            log.error("CommonSwitch: getSlot failed for ["+getDeviceName()+"].");
        }
		
		if (sectionOfInterest == null)
		{
			log.error("CommonSwitch: Could not find CommonPort because [" + portName + "] [" + longName + "] is an invalid port name - slot does not exist.");
			return null;
		}
		
		Iterator ports = sectionOfInterest.getPorts().iterator();
		String findMe = longName.toString();
		// Only the ports of the chosen slot are searched, and the first name that matches without
		// regard to case is returned.
		while (ports.hasNext())
		{
		    // Port names are compared ignoring case since the case of the input is not standardized.
			if ((portToReturn = (Port)ports.next()).getName().equalsIgnoreCase(findMe))
				return portToReturn;
		}
		
		log.error("CommonSwitch: Could not find CommonPort because [" + portName + "] [" + longName + "] does not exist.");
		return null;
	}
	
	
	/**
	 * @param link The link to look at
	 * @return The name of the port on this switch's end of the supplied link, or null if this switch
	 * is not an end of the link
	 */
	public String getLinkPortName(Link link)
	{
		if (link == null) return null;
		// Compares object references, so only this exact instance matches an end of the link, not
		// an equal copy.
		if (link.firstSwitch == this) 
		{
			return link.firstPortName;
		}
		else if (link.secondSwitch == this)
		{
			return link.secondPortName;
		}
		else
		{
			return null;
		}	
	}
	
	
	/**
	 * @return A list of vlan names active on this device
	 */
	public List getVlanNames()
	{
		PortTable portsInVlans;
		List vlanNames = new Vector();
		CliAccess cli = this.getCli();
		
		try 
		{
			 // A missing port table gives an empty list rather than an error.
			 portsInVlans = cli.getPortTable(this.getVendor());
		}
		catch (NoSuchItemException nse)
		{
			return vlanNames;
		}
		
		Iterator entries = portsInVlans.getEntries().iterator();		
		while (entries.hasNext())
		{
			// One name per table entry, in table order; repeated names are kept.
			vlanNames.add(((PortEntry)entries.next()).name);
		}
		
		return vlanNames;
	}
	
	
	/**
	 * @return The host name of this device.
	 */
	public String getHostName()
	{
		return this.hostName;
	}
	
	
	/**
	 * When the command switch's "AdminShutdownPorts" setting is enabled, ports shown as BLACK whose
	 * port state is not "checked" are shown as BROWN instead.
	 * @param colors The port status colors, changed in place
	 */
	protected void applyShutdownColors(String[] colors, DeviceConnection connection)
	{
		 try {
			 boolean adminShutdownPorts = false;
			 ConfigFile cf;
			 // The setting comes from the command switch's configuration, found through the
			 // session's "clusterdata" attribute, so the same choice applies to every device in
			 // the cluster.
			 ClusterData clusterData = (ClusterData)connection.getSession().getAttribute("clusterdata");
			 CommonSwitch commandSwitch = clusterData.getCommandSwitch();
			
			 cf = new ConfigFile(commandSwitch.getVendor(), commandSwitch, "configfile");
			 // A missing property defaults to "false"; Boolean.valueOf accepts "true" in any case.
			 adminShutdownPorts = Boolean.valueOf(cf.getProperty("AdminShutdownPorts", "false")).booleanValue();

			 if(adminShutdownPorts)
			 {
				 if (connection.isCancelled()) return;
				 String[] portStates = getCli().getPortStates(getVendor());
				 // Port states must line up one-to-one with the colors; otherwise the colors are
				 // left unchanged.
				 if(portStates.length != colors.length) return;
			 
				 for (int a = 0; a < colors.length; a++)
				 {
					 // Example: colors {BLACK, GREEN, BLACK} with states {checked, x, x} become
					 // {BLACK, GREEN, BROWN}.
					 if(colors[a].equals("BLACK") && !portStates[a].equals("checked"))
						 colors[a] = "BROWN";
				 }
			 }
		 } catch (ConfigException e) {
			 // A configuration error ends the method quietly.
			 return;
		 }
	}
	
	/**
	 * @param which The slot number to retrieve.
	 * @return The PortGroup object that contains the interface information for a specific slot
	 */
	public PortGroup getSlot(int which)
	{
		// The slot number is used directly as the list index, and a number beyond the list makes
		// List.get throw IndexOutOfBoundsException.
		return (PortGroup)this.slots.get(which);
	}
	
	
	/**
	 * @return The list of the slots that this device manages.
	 * Because this method returns a unmodifiable Collection, attempts to modify it will result 
	 * in an exception. 			 
	 */
	public List getSlots()
	{
		// A read-only live view of the slot list; changes to the slot list show through it.
		return Collections.unmodifiableList(this.slots);
	}
	
	
	/**
	 * @return The icon image representing this switch, chosen by whether it is a command switch,
	 * a standby command switch or another member, whether it is up and whether it is blocked.
	 */
	public ImageIcon getStatusIcon()
	{
		ImageIcon newImage = null;
		
		// The command switch is tested first and its icon ignores isUp, choosing only yellow or
		// green by the blocked flag.
		if (isCommandSwitch())
		{
			if (isBlocked())
				newImage = (ImageIcon)device.getResources().getResource("/images/16x16_L2CommanderYellow.gif");
			else
				newImage = (ImageIcon)device.getResources().getResource("/images/16x16_L2CommanderGreen.gif");
		}
		else if (isStandbyCommand())
		{
			// A standby command switch that is down is red whatever its blocked flag; yellow and
			// green apply only when it is up.
			if (isUp())
			{
				if (isBlocked())
					newImage = (ImageIcon)device.getResources().getResource("/images/16x16_Standby_CommandSwitch_yellow.gif");
				else
					newImage = (ImageIcon)device.getResources().getResource("/images/16x16_Standby_CommandSwitch_green.gif");
			}
			else
				newImage = (ImageIcon)device.getResources().getResource("/images/16x16_Standby_CommandSwitch_red.gif");
		}
		else
		{
			// Every other member follows the same up, blocked and down rule. Each branch loads its
			// image through device, so device must be set.
			if (isUp())
			{
				if (isBlocked())
					newImage = (ImageIcon)device.getResources().getResource("/images/16x16_L2MemberYellow.gif");
				else
					newImage = (ImageIcon)device.getResources().getResource("/images/16x16_L2MemberGreen.gif");					
			}
			else
				newImage = (ImageIcon)device.getResources().getResource("/images/16x16_L2MemberRed.gif");
		}
		
    	return newImage;
	}
	
	
	/**
	 * @return A string signifying the operational status of this switch/member, e.g. Up 
	 */
	public String getOperStatus()
	{
		return this.operStatus;
	}
	
	
	/**
	 * @return The location of this switch
	 */
	public String getLocation()
	{
		return this.location;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	/**
	 * @return The cluster this switch belongs to.
	 */
	public ClusterData getClusterConfig()
	{
		return cluster;
	}
    
    /**
     * @return Create a CommonSwitch object based upon the supplied device type name
     */
    public static CommonSwitch createSwitch(ClusterData clusterData, DeviceConnection  dbDevice, String typeNameString)
    {
        CommonSwitch newSwitch = null;
        
        log.verbose("CommonSwitch: getSwitchInstance for " + typeNameString);
        
        // Tests run in order and most use substring matching, so a longer model string has to be
        // tested before any shorter string it contains; the 24-FX test comes before the plain 24
        // test for that reason.
        if (typeNameString.indexOf("WS-C2924M-XL") != -1) {
            newSwitch = new Catalyst2924MXL(clusterData, dbDevice);
            // legacyHardware is set after construction for the models marked this way.
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C2916M-XL") != -1 || typeNameString.indexOf("WS-C2916M-XL-8K") != -1) {
            newSwitch = new Catalyst2916MXl(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2912MF-XL") != -1) {
            newSwitch = new Catalyst2912MFXL(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C2908-XL") != -1) {
            newSwitch = new Catalyst2908Xl(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2912-XL") != -1) {
            newSwitch = new Catalyst2912Xl(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C2924-XL") != -1) {
            newSwitch = new Catalyst2924XL(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C2924C-XL") != -1) {
            newSwitch = new Catalyst2924CXL(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C3512-XL") != -1) {
            newSwitch = new Catalyst3512Xl(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3524-XL") != -1) {
            newSwitch = new Catalyst3524XL(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3524-PWR-XL") != -1 || typeNameString.indexOf("C3524T-XL") != -1) {
            newSwitch = new Catalyst3524PwrXL(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3508G-XL") != -1) {
            newSwitch = new Catalyst3508GXL(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3548-XL") != -1) {
            newSwitch = new Catalyst3548XL(clusterData, dbDevice);
        } else if (typeNameString.equals("cisco 2820")) {
            newSwitch = new Catalyst2820(clusterData, dbDevice);
        } else if (typeNameString.equals("WS-C1924F")) {
            newSwitch = new Catalyst1924F(clusterData, dbDevice);
        } else if (typeNameString.equals("WS-C1924C")) {
            newSwitch = new Catalyst1924C(clusterData, dbDevice);
        } else if (typeNameString.equals("WS-C1924")) {
            newSwitch = new Catalyst1924(clusterData, dbDevice);
        } else if (typeNameString.equals("WS-C1912")) {
            newSwitch = new Catalyst1912(clusterData, dbDevice);
        } else if (typeNameString.equals("WS-C1912C")) {
            newSwitch = new Catalyst1912C(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3550-12T") != -1 ||
                typeNameString.indexOf("SeaHorse") != -1 ||
                typeNameString.indexOf("Perdido") != -1 ||
                typeNameString.indexOf("Flamingo") != -1) {
            newSwitch = new Catalyst3550_12T(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3550-12G") != -1) {
            newSwitch = new Catalyst3550_12G(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3550-24-FX") != -1) {
            newSwitch = new Catalyst3550_24FX(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3550-24") != -1) {
            newSwitch = new Catalyst3550_24(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C3550-48") != -1) {
            newSwitch = new Catalyst3550_48(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950-12") != -1) {
            newSwitch = new Catalyst2950_12(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950-24") != -1) {
            newSwitch = new Catalyst2950_24(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950C-24") != -1) {
            newSwitch = new Catalyst2950C_24(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950T-24") != -1) {
            newSwitch = new Catalyst2950T_24(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950G-12-EI") != -1) {
            newSwitch = new Catalyst2950G12Ei(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950G-24-EI") != -1
                || typeNameString.indexOf("WS-C2950G-24-EI-DC") != -1) {
            newSwitch = new Catalyst2950G_24EI(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950SX-24") != -1) {
            newSwitch = new Catalyst2950Sx24(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2950G-48-EI") != -1) {
            newSwitch = new Catalyst2950G_48EI(clusterData, dbDevice);
        } else if (typeNameString.indexOf("WS-C2912-LRE") != -1) {
            newSwitch = new Catalyst2912LreXl(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("WS-C2924-LRE") != -1) {
            newSwitch = new Catalyst2924LRE(clusterData, dbDevice);
            newSwitch.legacyHardware = true;
        } else if (typeNameString.indexOf("ICS7750-SSP80") != -1) {
            newSwitch = new Ics7750Ssp80(clusterData, dbDevice);
        } else if (typeNameString.indexOf("IP Phone") != -1) {
            newSwitch = new IpPhone(clusterData, dbDevice);
        } else if (typeNameString.indexOf("AP340") != -1
                || typeNameString.indexOf("AIR-AP") != -1
                || typeNameString.indexOf("AIR-BR") != -1) {
            newSwitch = new AccessPointDevice(clusterData, dbDevice);
        } else if (typeNameString.indexOf("CISCO585-LRE") != -1
                || typeNameString.indexOf("CISCO575-LRE") != -1) {
            newSwitch = new CpeDevice(clusterData, dbDevice);
            // Only this branch copies the given name into typeName; the others leave that to the
            // subclass.
            newSwitch.typeName = typeNameString;
            
        } else {
            // Any other type name is treated as an unknown switch.
            log.verbose("CommonSwitch: Switch type [" + typeNameString + "] is being treated as an " + "unknown switch.");
            // Every unmatched name gets UnknownSwitch, so this method never returns null.
            newSwitch = new UnknownSwitch(clusterData, dbDevice);
        }				
        
        log.verbose("CommonSwitch: getSwitchInstance returned " + newSwitch.getClass().toString());

        return newSwitch;
    }
	

	public int getMode(){return this.mode;}
	
	public int getSelectedFlag(){return this.selected;}

	/**
	 * @return The model number of this device
	 */
	public String getModelNumber()
	{
		return this.modelNumber;
	}
	
	
	/**
	 * @return The device names reported by the CLI for this switch.
	 */
	public List getDeviceNames()
	{
		List names = new Vector();
		// Copies the CLI's array into a new list in the same order.
		String[] deviceNames = getCli().getDeviceNames(getVendor());
		
		for (int c = 0; c < deviceNames.length; c++)
		{
			names.add(deviceNames[c]);
		}
		
		return names;
	}
	
	  public int hashCode() 
	  {
	    // Uses the same identity string as equals, so equal switches hash alike.
	    return getIdentity().hashCode();
	  }	
	
	/**
	 * @return true if the type code of this device is 6
	 */
	public boolean isRelay()
	{
		// Type 6 is the code toSwitchDesignation gives for "XC".
		if (this.type == 6)
			return true;
		return false;
	}
	
	/**
	 * @return boolean value of true if this IS a command switch, false otherwise.
	 */
	public boolean isCommandSwitch()
	{
	    boolean status = false; 
	    // Uses the memberType string, not the type code; "cc" or "Ac" also match, and the empty
	    // default gives false.
	    if ((memberType.equalsIgnoreCase("CC") || memberType.equalsIgnoreCase("AC")))
			status = true;
		return status;
	}
	
	/**
	 * @return true if this is thought to be a trunking switch.
	 */
	public boolean isTrunking()
	{
		return this.trunking;
	}
	
	
	/**
	 * @return true if this is a stackable switch (type 1 or 2), false otherwise
	 */
	public boolean isStackable()
	{
	    boolean status = false;
		// Only types 1 and 2 keep port-level link lists in addLink and removeLink.
		if (type == 1 || type == 2)
			status = true;			
	    return status;			
	}

	
	/**
	 * @return Method getWritable.
	 */
	public boolean isWritable()
	{
		return writable;
	}

	/**
	 * @return boolean value of true if this IS a standby command switch, false otherwise.
	 */
	public boolean isStandbyCommand()
	{
	    boolean status = false; 
		// Like isCommandSwitch, this reads the memberType string and ignores case.
		if (memberType.equalsIgnoreCase("SC"))
	    {
			status = true;
		}
		return status;
	}
		
	/**
	 * @return boolean value of true if this switch's operStatus code is UP, false otherwise.
	 */
	public boolean isUp()
	{
		String upTest = getOperStatus();
		boolean status = false;
		// Example: "UP" or "up" gives true, while "Down" or the empty default gives false.
		if (upTest.equalsIgnoreCase("Up"))
		{
			status = true;
		}
		return status;
	}
	
    
    /**
     * @param doomedLink The link to remove
     */
    public void removeLink(Link doomedLink)
    {
    	Port newPort = null;
    	
    	// List.remove drops the first element equal to the given link; the device-level removal
    	// happens even for non-stackable types.
    	this.links.remove(doomedLink);

    	// Are we a switch capable of stacking?    	
        if (!isStackable()) 
        {
            return;
        }
        
    	String portName = this.getLinkPortName(doomedLink);
    	// The same port lookup as addLink, so a link added at port level is removed from that same
    	// port.
    	newPort = findPort(portName);
    	if (newPort != null)
    	{    	
    		newPort.links.remove(doomedLink);
    	}
        else
        {
        	log.error("CommonSwitch: Unable to remove a link from port [" + portName + "] on switch [" + getDeviceName() +
        		  "] because the CommonPort instance could not be found.");
        } 
    }
    
    /**
     * @param status If true then this CommonSwitch cannot be added to the cluster, false otherwise
     */
    public void setBlocked(boolean status)
    {
        this.blocked = status;
    }
    
    
    /**
     * @param status Why this CommonSwitch cannot be added to the cluster.
     */
    public void setError(String status)
    {
    	// Any earlier error is replaced. Example: with getVersion() null, setError("Switch is
    	// Down") stores "Switch is Down"; with a version text V it stores "V, Switch is Down";
    	// setError(null) stores V alone or null.
    	this.lastError = getVersion();
    	
    	// Append the supplied error string to the version text, if there is any
		if (this.lastError == null)
			this.lastError = status;
		else if (status != null)
			this.lastError += ", " + status;
    }
    
	/**
	 * @param color New color
	 */
	public void setColor(Color color)
	{
		// Delegates to the palette, which must not be null.
		getPalette().setColor(color);
	}
	/**
	 * @param newName The new name of this device
	 */
	public void setDeviceName(String newName)
	{
		this.deviceName = newName;
	}
		
	/**
	 * @param mode New value of mode.
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
	}	
	
	
	/**
	 * @param newBuffers The BufferHolder object whose arrays are sized from the ports, GBIC modules and
	 * slots of this switch
	 */
	protected void sizeLedArrays(BufferHolder newBuffers)
	{							
		// Counts every port, the ports whose ComboPort holds a LinkStatusModule GBIC, and the
		// non-zero slots, in the same walk order getLeds uses.
		GbicModule gbicModule;
		int portLedCount = 0 ;
		int gbicLedCount = 0, moduleLedCount = 0 ;
				
		// Calculate how large we need each of our arrays.
		Iterator slots = this.getSlots().iterator();
		while (slots.hasNext())
		{
			PortGroup aSlot = (PortGroup)slots.next();
			Iterator ports2 = aSlot.getPorts().iterator();
			while (ports2.hasNext())
			{
				Port temp = (Port)ports2.next();
				if (temp instanceof ComboPort)
				{
					gbicModule = ((ComboPort)temp).getGbic();
					if (gbicModule != null && gbicModule instanceof LinkStatusModule)
						{
							++gbicLedCount;
						}
				}
				++portLedCount;
			}
			
			if (aSlot.getSlotNumber() != 0)
			{
				++moduleLedCount;
			}
		}
		
		// Size the arrays
		newBuffers.status = new byte[portLedCount];
		newBuffers.speed = new byte[portLedCount];
		newBuffers.duplex = new byte[portLedCount];
		// Example: slot 0 with 24 ports plus slot 1 with two ComboPorts holding link-status GBICs
		// gives 26 status, speed and duplex bytes, 4 GBIC bytes, 1 module byte and 1 RPS byte.
		newBuffers.gbic = new byte[gbicLedCount * 2];
		newBuffers.rps = new byte[1];
		newBuffers.modules = new byte[moduleLedCount];		
	}
	
    /**
     * Method for configuring menuItems items at run time
     * @param menuString String describing the menu item.
     * @return boolean value for enabling/disabling a menu item.
     */
    public boolean isMenuEnabled(String menuString)
    {
        boolean status = false;
        
        // In read-only mode every item is disabled, including those that do not need the set.
        if ( writable == false)
        	return false;
        else if (">Cluster>Delete Cluster...".equals(menuString))
	    	status = this.isCommandSwitch();
    	else if (">Cluster>Add To Cluster...".equals(menuString))
	    	status = this.cluster.isClusterActive();
	    else if (">Cluster>Remove From Cluster...".equals(menuString))
	    	status = this.cluster.isClusterActive() && !this.isCommandSwitch();
        else if (">Device>Device Manager...".equals(menuString))
        {
            // Device Manager needs both the set entry and canLaunchDeviceManager.
            status = menuItems.contains(menuString);
            if (status) { status = this.canLaunchDeviceManager(); }
        }
		else if (">Device>Properties...".equals(menuString))
	        status = this.isUp();
        else if ("trunking".equals(menuString))
        {
            // Trunking is enabled either by a set entry or by the trunking flag.
            status = menuItems.contains(menuString);
            if (!status) { status = this.isTrunking(); }
        }
        else if(">Port>Protected Port...".equals(menuString))
        {
        	// Protected Port is enabled by a set entry or by a qualifying version in
        	// isProtectedCapable.
        	status = menuItems.contains(menuString);
            if (!status) { status = this.isProtectedCapable(); }
        } else if (menuItems.contains(menuString))
        {
            // Example: ">View>Refresh" is in the set from the constructor but is disabled while
            // the device is down.
            status = this.isUp();
        } else {
            status = false;
        }
        
        return status;
    }


	private boolean isProtectedCapable()
	{
		String ver = this.getIosVersion();
		if (ver != null && ver.length() >= 2)
		{
			// Reads the first two characters as the major version: "12.1(11)EA1" gives 12, "9.1"
			// fails to parse and gives false, and "13..." gives true.
			String majorStr = ver.substring(0, 2);
			try {
				int major = Integer.parseInt(majorStr);
				if (major > 12) return true;
				if (major < 12) return false;
			}
			catch (NumberFormatException n1)
			{
				return false;
			}
			
			// major version 12: only images without "XP" or "SA" qualify
			if ((ver.indexOf("XP") == -1) && (ver.indexOf("SA") == -1)) {
				// A 12.x version passes only if "XP" and "SA" appear nowhere in it; "12.0(5)XP" is
				// refused.
				return true;
			}
		}

		return false;
	}


    /**
     * @return String representation of this object.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // Example first line: "name, type, serial, identity, CC, Up" followed by a newline.
        buf.append(this.getDeviceName() + ", ");
        buf.append(this.getTypeName() + ", ");
        buf.append(this.getVendor() + ", ");
        buf.append(this.getIdentity() + ", ");
        buf.append(this.getMemberType() + ", ");
        buf.append(this.getOperStatus() + "\n");
        buf.append("Slots:" + "\n");
		
		// Reads the slot list directly and puts a newline between slots but none after the last.
		Iterator temp = this.slots.iterator();
		while (temp.hasNext())
		{
			buf.append(((PortGroup)temp.next()).toString());
			if (temp.hasNext())
				buf.append("\n");
		}
        return buf.toString();
    }
}
