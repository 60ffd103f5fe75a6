/*
 * One tab of a device page (STP, Port Security), named by pageName. load reads the selected
 * member's values through its CLI, apply sends what the user changed. read runs a show command
 * and gives the fields of its tab-separated answer lines that start with the given kind.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class Page extends JPanel {
	String pageName;

	protected final DevicePanel panel;

	protected final DeviceConnection connection;

	private boolean built;

	protected Page(String name, DevicePanel panel, DeviceConnection connection) {
		super(new BorderLayout(4, 4));
		pageName = name;
		this.panel = panel;
		this.connection = connection;
	}

	/** Builds the tab's controls, once. */
	void init() {
		if (!built) {
			built = true;
			build();
		}
	}

	protected abstract void build();

	/** Reads the tab's values from the member. */
	void load() throws ConfigException {
		init();
		show(panel.getDevice());
	}

	protected abstract void show(CommonSwitch device) throws ConfigException;

	boolean apply() throws ConfigException {
		return true;
	}

	/** @return for each answer line of the given kind (its first field), the fields after it */
	protected List read(CommonSwitch device, String command, String kind) throws ConfigException {
		String[] lines = device.getCli().exec(device.getVendor(), command);
		CliAccess.check(lines);
		List found = new ArrayList();
		for (int i = 0; i < lines.length; i++) {
			Vector fields = TokenIterator.split(lines[i], "\t");
			if (fields.isEmpty())
				fields.add(lines[i]);
			if (kind == null)
				found.add(fields.toArray(new String[0]));
			else if (fields.get(0).equals(kind))
				found.add(fields.subList(1, fields.size()).toArray(new String[0]));
		}
		return found;
	}

	/** Sends one config command to the member; the CLI's error text becomes the exception. */
	protected void send(CommonSwitch device, String command) throws ConfigException {
		CliAccess.check(device.getCli().exec(device.getVendor(), command));
	}

	protected static List rowsOf(List fieldLists) {
		List rows = new ArrayList();
		for (int i = 0; i < fieldLists.size(); i++)
			rows.add(new ValueRow((Object[]) fieldLists.get(i), new int[0]));
		return rows;
	}

	protected static StringPair pair(String key, String value) {
		return new StringPair(null, key, value);
	}
}
