/*
 * STP tab "UplinkFast": the UplinkFast setting (fastItem, which the STP page shows only where
 * the member offers it) and the ports' states (from "show spanning-tree", see GeneralPage). Where
 * the page is editable, a changed setting sends "spanning-tree uplinkfast" or its "no" form.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class UplinkFastPage extends Page {
	final JCheckBox fastItem = new JCheckBox("UplinkFast");

	private final boolean editable;

	private final JPanel items = new JPanel(new FlowLayout(FlowLayout.LEFT));

	private FlexTable table;

	private boolean loaded;

	public UplinkFastPage(StpPage owner, String name, DeviceConnection connection, boolean editable) {
		super(name != null ? name : "UplinkFast", StpPage.getPanel(owner), connection);
		this.editable = editable;
	}

	static FlexTable getTable(UplinkFastPage page) {
		page.init();
		return page.table;
	}

	protected void build() {
		fastItem.setEnabled(editable);
		items.add(fastItem);
		add(items, BorderLayout.NORTH);
		table = new FlexTable(new String[] { "Port", "State", "Cost", "Priority" });
		add(table, BorderLayout.CENTER);
	}

	boolean hasItem(Component item) {
		return item.getParent() == items;
	}

	void addItem(Component item) {
		items.add(item);
		items.revalidate();
	}

	void removeItem(Component item) {
		items.remove(item);
		items.revalidate();
	}

	protected void show(CommonSwitch device) throws ConfigException {
		List fast = read(device, "show spanning-tree", "UplinkFast");
		loaded = !fast.isEmpty() && ((String[]) fast.get(0))[0].equals("enabled");
		fastItem.setSelected(loaded);
		table.setRows(rowsOf(PortPage.ports(this, device)));
	}

	boolean apply() throws ConfigException {
		if (editable && hasItem(fastItem) && fastItem.isSelected() != loaded)
			send(panel.getDevice(), (fastItem.isSelected() ? "" : "no ") + "spanning-tree uplinkfast");
		return true;
	}
}
