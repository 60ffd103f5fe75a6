/*
 * Lets any Swing component take a full row of an ArrangeModel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class ComponentWrapper extends JPanel {

	public ComponentWrapper(Component component) {
		super(new BorderLayout());
		add(component, BorderLayout.CENTER);
	}
}
