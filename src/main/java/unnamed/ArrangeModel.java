/*
 * A group of a page: items laid out in rows of the given number of columns (toggles fill the
 * cells one by one; groups, labeled values and wrapped components take a row each), with an
 * optional caption drawn as a titled border. Its state byte is 0 while an Arranger hides it;
 * getPanel is the Arranger it belongs to.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ArrangeModel extends JPanel {

	private final int columns;

	private int cell;

	private byte state = 1;

	String label = "";

	Arranger panel;

	public ArrangeModel() {
		this(1);
	}

	public ArrangeModel(int columns) {
		super(new GridBagLayout());
		this.columns = Math.max(1, columns);
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	}

	/** A model without padding around its items when padded is false. */
	public ArrangeModel(boolean padded) {
		this(1);
		if (!padded)
			setBorder(null);
	}

	public void addItem(ToggleButton item) {
		item.container = this;
		place(item, false, false);
	}

	public void addItem(ArrangeModel item) {
		place(item, true, false);
	}

	public void addItem(LabeledValue item) {
		place(item, true, false);
	}

	public void addItem(ComponentWrapper item) {
		place(item, true, false);
	}

	/** The component fills the rest of the model. */
	public void addContent(Component component) {
		place(component, true, true);
	}

	private void place(Component item, boolean fullRow, boolean fill) {
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = fill ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.weighty = fill ? 1 : 0;
		c.insets = new Insets(2, 4, 2, 4);
		if (fullRow || ++cell == columns) {
			c.gridwidth = GridBagConstraints.REMAINDER;
			cell = 0;
		}
		add(item, c);
	}

	public void setCaption(String caption) {
		label = caption;
		setBorder(BorderFactory.createTitledBorder(caption));
	}

	public String getLabel() {
		return label;
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
		setVisible(state != 0);
	}

	public Arranger getPanel() {
		return panel;
	}
}
