/*
 * Edits the span session of the monitor port selected in the SPAN window: the ports it monitors
 * and the ports that can be added, moved between the two lists with Add and Remove. Load and
 * apply go through SpanSessionSync; an applied change goes to the switch at once through the
 * task's apply.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SpanPage extends ViewPanel {
	private final SpanTask task;

	private final SpanSessionSync sync;

	private final TextInputField sessionName = new TextInputField("Monitor Port", 20);

	private final PortList selection = new PortList("Ports Being Monitored");

	private final PortList available = new PortList("Available Ports");

	SpanPage(SpanTask task) {
		super(task.context);
		this.task = task;
		sync = new SpanSessionSync(this);
	}

	static String modelOf(SpanPage page) {
		CommonSwitch device = new DeviceLoader(page.connection.getInfo()).loadDevice();
		return device == null ? "" : device.getModelNumber();
	}

	static PortList getPortSelection(SpanPage page) {
		return page.selection;
	}

	static PortList availablePortsOf(SpanPage page) {
		return page.available;
	}

	static MonitorTable getMonitorTable(SpanPage page) {
		return SpanTask.getMonitorTable(page.task);
	}

	static SpanTask getTask(SpanPage page) {
		return page.task;
	}

	static TextInputField getSessionNameField(SpanPage page) {
		return page.sessionName;
	}

	public void buildPage() {
		setTitle("Modify SPAN Session");
		setHelpId("spanmddg");
		sessionName.setEditable(false);
		addSection(new Editor());
	}

	public void onLoad(Event event) throws PageException {
		sync.onLoad(event);
	}

	public boolean onApply(Event event) throws PageException {
		return sync.onApply(event) && task.apply();
	}

	/** The page's one section: the session name over the two port lists. */
	private class Editor extends JPanel implements Event {
		Editor() {
			super(new BorderLayout(6, 6));
			add(sessionName, BorderLayout.NORTH);
			String dest = SpanTask.getDestSession(task), monitored = SpanTask.getMonitorSession(task);
			if (dest != null && dest.length() > 0)
				add(new JLabel("Session on the switch: " + dest + " monitors " + monitored), BorderLayout.SOUTH);
			JButton add = new JButton("Add >>");
			add.addActionListener(e -> move(available, selection));
			JButton remove = new JButton("<< Remove");
			remove.addActionListener(e -> move(selection, available));
			JPanel buttons = new JPanel(new GridLayout(0, 1, 4, 4));
			buttons.add(add);
			buttons.add(remove);
			JPanel lists = new JPanel(new BorderLayout(6, 6));
			lists.add(available, BorderLayout.WEST);
			lists.add(buttons, BorderLayout.CENTER);
			lists.add(selection, BorderLayout.EAST);
			add(lists, BorderLayout.CENTER);
		}

		private void move(PortList from, PortList to) {
			List items = from.getSelected();
			for (int i = 0; i < items.size(); i++) {
				from.removeEntry(items.get(i));
				to.addEntry(items.get(i));
			}
		}
	}

	/** A titled list of PortItems; modified once it differs from what setValue gave it. */
	static class PortList extends JPanel {
		private final DefaultListModel model = new DefaultListModel();

		private final JList list = new JList(model);

		private List loaded = new ArrayList();

		PortList(String title) {
			super(new BorderLayout());
			add(new JLabel(title), BorderLayout.NORTH);
			add(new JScrollPane(list), BorderLayout.CENTER);
		}

		void setValue(List items) {
			model.clear();
			for (int i = 0; i < items.size(); i++)
				model.addElement(items.get(i));
			loaded = new ArrayList(items);
		}

		List getEntries() {
			return Collections.list(model.elements());
		}

		List getSelected() {
			return list.getSelectedValuesList();
		}

		void addEntry(Object item) {
			if (!model.contains(item))
				model.addElement(item);
		}

		void removeEntry(Object item) {
			model.removeElement(item);
		}

		boolean isModified() {
			return !getEntries().equals(loaded);
		}
	}
}
