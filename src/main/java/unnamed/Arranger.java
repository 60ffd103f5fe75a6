/*
 * Tabs made of ArrangeModels: a row of ArrangeToggles above the pages; the selected toggle's page
 * is shown and the others are hidden (state 0).
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class Arranger extends JPanel implements ChangeListener {

	private final ArrangeModel header = new ArrangeModel(8);

	private final JPanel pages = new JPanel();

	private final List toggles = new ArrayList();

	public Arranger() {
		super(new BorderLayout());
		header.panel = this;
		pages.setLayout(new BoxLayout(pages, BoxLayout.Y_AXIS));
		add(header, BorderLayout.NORTH);
		add(pages, BorderLayout.CENTER);
	}

	public void addTab(ArrangeModel page, String title) {
		page.label = title;
		page.panel = this;
		page.setState((byte) 1);
		ArrangeToggle toggle = new ArrangeToggle(this, page);
		toggle.saveState();
		toggle.addListener(this);
		header.addItem(toggle);
		pages.add(page);
		boolean first = toggles.isEmpty();
		toggle.setSelected(first);
		if (!first)
			page.setState((byte) 0);
		toggles.add(toggle);
		refreshLayout();
	}

	public void refreshLayout() {
		revalidate();
		repaint();
	}

	/** One page at a time: a click on the shown tab keeps it, a click on another hides the rest. */
	public void onAction(Switchable src) {
		ArrangeToggle chosen = (ArrangeToggle) src;
		if (!chosen.isSelected()) {
			chosen.setSelected(true);
			chosen.restoreState();
		}
		for (Iterator i = toggles.iterator(); i.hasNext();) {
			ArrangeToggle toggle = (ArrangeToggle) i.next();
			if (toggle != chosen && toggle.isSelected()) {
				toggle.setSelected(false);
				toggle.onAction(toggle);
			}
		}
		refreshLayout();
	}

	public void onChange(Switchable src) {
	}

	public void onHover(Switchable src) {
	}
}
