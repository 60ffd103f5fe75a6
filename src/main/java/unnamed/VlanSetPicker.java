/*
 * Picks one VLAN out of the VLANs a table shows, or all of them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import javax.swing.JComboBox;

public class VlanSetPicker extends JComboBox {
	public static final String ALL = "All";

	public VlanSetPicker() {
		addItem(ALL);
	}

	/** Offers the given VLANs, keeping the choice where it is still offered. */
	public void setVlans(Set vlans) {
		Object chosen = getSelectedItem();
		removeAllItems();
		addItem(ALL);
		for (Iterator i = vlans.iterator(); i.hasNext();)
			addItem(i.next());
		setSelectedItem(vlans.contains(chosen) ? chosen : ALL);
	}

	/** @return the chosen VLAN, or null for all */
	public String getVlan() {
		Object chosen = getSelectedItem();
		return chosen == null || ALL.equals(chosen) ? null : (String) chosen;
	}
}
