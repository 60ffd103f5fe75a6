/*
 * A page of the program, shown by CMS in a frame of its own on the selected member. Pages build
 * their content in one of three shapes: buildContent with setHeading/setHelpId/addContent and an
 * OptionHandler; init with setViewTitle/setHelpTopic/setViewContent; buildPage with
 * setTitle/setHelpId/addPanel/addSection and onLoad/onApply for each section. One page serves all
 * three: the names of a shape are the same operations under other words. Apply hands the values
 * to the OptionHandler, or to onApply once for each section that is an Event, and stops at the
 * first that refuses.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ViewPanel {

	protected DeviceConnection connection;

	private final JPanel content = new JPanel(new BorderLayout());

	private final JPanel body = new JPanel();

	private final List sections = new ArrayList();

	private String title = "";

	private String helpId = "";

	private OptionHandler optionHandler;

	private int buttonStyle;

	private boolean built;

	public ViewPanel(DeviceConnection connection) {
		this.connection = connection;
		body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
		content.add(body, BorderLayout.CENTER);
	}

	protected void buildContent() {
	}

	protected void init() {
	}

	public void buildPage() {
	}

	public void onLoad(Event event) throws PageException {
	}

	public boolean onApply(Event event) throws PageException {
		return true;
	}

	public boolean isValid() {
		return true;
	}

	public void setHeading(String heading) {
		title = heading;
	}

	public void setViewTitle(String heading) {
		setHeading(heading);
	}

	public void setTitle(String heading) {
		setHeading(heading);
	}

	public String getTitle() {
		return title;
	}

	public void setHelpId(String id) {
		helpId = id;
	}

	public void setHelpTopic(String id) {
		setHelpId(id);
	}

	public String getHelpId() {
		return helpId;
	}

	public void addContent(Component component) {
		body.add(component);
		sections.add(component);
	}

	public void setViewContent(Component component) {
		addContent(component);
	}

	public void addPanel(Component component) {
		addContent(component);
	}

	public void addSection(Component component) {
		addContent(component);
	}

	public void setOptionHandler(OptionHandler handler) {
		optionHandler = handler;
	}

	/** Style 1 gives a page with a Close button alone, as a page with nothing to apply. */
	public void setButtonStyle(int style) {
		buttonStyle = style;
	}

	/** Orientation 1 lays the content out in a row, 2 in a column. */
	public void setOrientation(int orientation) {
		body.setLayout(new BoxLayout(body, orientation == 1 ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
	}

	public void setMode(int mode) {
	}

	public void showError(String message) {
		Dialogs.showError(content, "Error", message);
	}

	/** Builds the page on first use, loads its values and returns what CMS shows. */
	public JComponent getContent() {
		if (!built) {
			built = true;
			buildContent();
			init();
			buildPage();
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			if (buttonStyle != 1) {
				JButton apply = new JButton("Apply");
				apply.addActionListener(e -> applyOnWorker());
				buttons.add(apply);
				JButton refresh = new JButton("Refresh");
				refresh.addActionListener(e -> load());
				buttons.add(refresh);
			}
			JButton close = new JButton("Close");
			close.addActionListener(e -> {
				java.awt.Container frame = SwingUtilities.getAncestorOfClass(javax.swing.JInternalFrame.class, content);
				if (frame != null)
					((javax.swing.JInternalFrame) frame).doDefaultCloseAction();
			});
			buttons.add(close);
			content.add(buttons, BorderLayout.SOUTH);
			load();
		}
		return content;
	}

	/**
	 * Loads the page's values: through the OptionHandler, or onLoad for each Event section; a device
	 * panel shows its member anew.
	 */
	public void load() {
		try {
			if (optionHandler != null)
				optionHandler.loadOptionValues(new OptionValues());
			for (Iterator i = new ArrayList(sections).iterator(); i.hasNext();) {
				Object section = i.next();
				if (section instanceof DevicePanel)
					((DevicePanel) section).getDevice(); // shows the member as the cluster data now holds it
				if (section instanceof Event)
					onLoad((Event) section);
			}
		} catch (Exception e) {
			showError(e.getMessage());
		}
	}

	/** Runs apply on the worker, so a page that waits for the switch leaves the window responding. */
	public void applyOnWorker() {
		connection.getDataService().getWorker().enqueue(this::apply);
	}

	/** @return true when every value was taken */
	public boolean apply() {
		try {
			if (optionHandler != null)
				return optionHandler.validate(new OptionValues());
			if (!isValid())
				return false;
			for (Iterator i = new ArrayList(sections).iterator(); i.hasNext();) {
				Object section = i.next();
				if (section instanceof Event && !onApply((Event) section))
					return false;
			}
			load();
			return true;
		} catch (Exception e) {
			showError(e.getMessage());
			return false;
		}
	}
}
