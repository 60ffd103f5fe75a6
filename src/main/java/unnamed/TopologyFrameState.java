/*
 * Interface for a frame that can be shown, hidden, given bounds and maximized.
 */
package unnamed;

public interface TopologyFrameState
{
	void hide();

	void setBounds(int i, int j, int k, int l);

	void show();

	boolean isMaximized();

	void setMaximized(boolean flag);
}
