/*
 * Names of the ten device-config options that the topology options page reads and writes, in
 * toggle order.
 */
package unnamed;

public interface TopologyFilterTypes
{

	final static java.lang.String filterTypeNames[] = {
		"IPPhone", "AP", "CPE", "Candidate", "Neighbor", "IName", "LinkSpeed", "HName", "IPAddr", "MACAddr"
	};
}
