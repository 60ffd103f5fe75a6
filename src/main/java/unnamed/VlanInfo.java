/*
 * The VLAN information of a switch (CommonSwitch.vlans); the VLANs are read from the CLI by
 * CommonSwitch.getVlanNames instead.
 */
package unnamed;

public class VlanInfo {
}
