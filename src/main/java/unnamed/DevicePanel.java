/*
 * Heads a device page with the member it works on: the member selected in the tree or Front
 * Panel, shown by name and model (and, with a name model, its current host name). getDevice
 * follows the selection; when it has moved to another member the panel shows that one and tells
 * its change listeners (their onChanged).
 */
package unnamed;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DevicePanel extends JPanel implements Event {
	private final DeviceLoader loader;

	private final DeviceNameModel nameModel;

	private final JLabel label = new JLabel();

	private final List listeners = new ArrayList();

	private CommonSwitch device;

	private String path = "";

	public DevicePanel(DeviceConnection connection) {
		this(connection, null, null);
	}

	public DevicePanel(DeviceConnection connection, DeviceNameModel nameModel, ViewPanel page) {
		super(new FlowLayout(FlowLayout.LEFT));
		loader = new DeviceLoader(connection.getInfo());
		this.nameModel = nameModel;
		add(label);
		device = loader.loadDevice();
		show(device);
	}

	/** The menu path of the page, named in the panel's border. */
	public void setPath(String path) {
		this.path = path;
		setBorder(BorderFactory.createTitledBorder(path.substring(path.lastIndexOf('>') + 1)));
	}

	public void addChangeListener(Object page) {
		listeners.add(page);
	}

	public CommonSwitch getDevice() {
		CommonSwitch selected = loader.loadDevice();
		if (selected != null && selected != device) {
			device = selected;
			if (nameModel != null)
				nameModel.setDevice(device);
			show(device);
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
				PageListener.notify(i.next(), "onChanged", this);
		}
		return device;
	}

	private void show(CommonSwitch member) {
		if (member == null) {
			label.setText("No switch selected");
			return;
		}
		String text = "Switch: " + member.getHostName() + " (" + member.getModelNumber() + ")";
		if (nameModel != null)
			text += "   Current Host Name: " + nameModel.getName();
		label.setText(text);
	}
}
