/*
 * Transparent Swing panel that outlines one rectangle in white. Callers set its bounds with
 * setRectangle, and clearRectangle hides the outline until showRectangle is called.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SelectionOverlay extends JPanel implements TopologyFrameState {

	private final FrontPanelView owner;

	public int x;

	public int y;

	public int width;

	public int height;

	public boolean hidden;

	public boolean frozen;

	public SelectionOverlay(FrontPanelView frame) {
		super();
		owner = frame;
		hidden = false;
		frozen = false;
	}

	/**
	 * Zeroes the bounds and hides the outline but does not repaint, so the old outline stays until
	 * the next repaint.
	 */
	public void clearRectangle() {
		width = height = x = y = 0;
		hidden = true;
	}

	public synchronized void setRectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		repaint();
	}

	/**
	 * Only clears the flag; the outline shows on the next repaint, for example after setRectangle.
	 */
	public void showRectangle() {
		hidden = false;
	}

	/**
	 * Returning false lets Swing paint what lies beneath, so only the outline covers it.
	 */
	public boolean isOpaque() {
		return false;
	}

	/**
	 * Maximized state is mapped onto component visibility.
	 */
	public boolean isMaximized() {
		return isVisible();
	}

	public void paint(Graphics g) {
		if (hidden) return;
		g.setColor(Color.white);
		g.drawRect(x, y, width, height);
	}

	public void setMaximized(boolean maximized) {
		setVisible(maximized);
	}
}
