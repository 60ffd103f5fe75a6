/*
 * Interface for a frame that can be shown, hidden, given bounds and maximized.
 */
package unnamed;

public interface TopologyFrameState
{
	void hide();

	void setBounds(int x, int y, int width, int height);

	void show();

	boolean isMaximized();

	void setMaximized(boolean maximized);
}
