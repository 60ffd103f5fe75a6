/*
 * The tabs of a device page. Each Page added becomes a tab named by its pageName and loads the
 * selected member's values at once. setPageListener makes the container take its page's load and
 * apply (as the page's OptionHandler): load reads every tab again, apply applies every tab and
 * then reloads them. Changing tabs tells the change listeners (onChanged).
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabContainer extends JPanel implements Event, OptionHandler {
	private final JTabbedPane tabs = new JTabbedPane();

	private final List listeners = new ArrayList();

	private ViewPanel page;

	public TabContainer() {
		super(new BorderLayout());
		super.add(tabs, BorderLayout.CENTER);
		tabs.addChangeListener(e -> {
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
				PageListener.notify(i.next(), "onChanged", this);
		});
	}

	public Component add(Component tab) {
		String name = tab instanceof Page ? ((Page) tab).pageName : tab.getName();
		tabs.addTab(name, tab);
		if (tab instanceof Page)
			load((Page) tab);
		return tab;
	}

	public void remove(Component tab) {
		tabs.remove(tab);
	}

	public void setPageListener(ViewPanel page) {
		this.page = page;
		page.setOptionHandler(this);
	}

	public void addChangeListener(Object listener) {
		listeners.add(listener);
	}

	private boolean load(Page tab) {
		try {
			tab.load();
			return true;
		} catch (ConfigException e) {
			if (page != null)
				page.showError(tab.pageName + ": " + e.getMessage());
			return false;
		}
	}

	public void loadOptionValues(OptionValues values) {
		for (int i = 0; i < tabs.getTabCount(); i++)
			if (tabs.getComponentAt(i) instanceof Page)
				load((Page) tabs.getComponentAt(i));
	}

	public boolean validate(OptionValues values) {
		boolean taken = true;
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (!(tabs.getComponentAt(i) instanceof Page))
				continue;
			Page tab = (Page) tabs.getComponentAt(i);
			try {
				taken &= tab.apply();
			} catch (ConfigException e) {
				taken = false;
				if (page != null)
					page.showError(tab.pageName + ": " + e.getMessage());
			}
		}
		loadOptionValues(values);
		return taken;
	}
}
