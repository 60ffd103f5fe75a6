/*
 * A read-only row of a page: a label and its value side by side.
 */
package unnamed;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabeledValue extends JPanel {

	private final JLabel value;

	public LabeledValue(String label, String value) {
		super(new GridLayout(1, 2, 8, 0));
		add(new JLabel(label));
		add(this.value = new JLabel(value == null ? "" : value));
	}

	public String getValue() {
		return value.getText();
	}
}
