/*
 * A drawn panel of a device in the colour that stands for the device; pages repaint it after they
 * change the device (e.g. Host Name).
 */
package unnamed;

import java.awt.Color;

import javax.swing.JComponent;

public abstract class Palette extends JComponent {

	private Color color = Color.lightGray;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
		repaint();
	}
}
