/*
 * On each resize of the watched component, a maximized topology frame is stretched to cover the
 * whole desktop, and a frame that is not maximized keeps its bounds.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public final class TopologyResizeListener extends ComponentAdapter
{
	private final ClusterTreeView view;

	public TopologyResizeListener(ClusterTreeView view)
	{
		this.view = view;
	}

	public void componentResized(ComponentEvent componentevent)
	{
		if (view.topologyWindow.frame.isMaximum())
		{
			Dimension dimension = ClusterTreeView.context.getDesktop().getDesktopSize();
			// A desktop of 1024 by 768 gives bounds (0, 0, 1024, 768), and any fractional size is
			// truncated by the int casts.
			view.topologyWindow.frame.setBounds(0, 0, (int)dimension.getWidth(), (int)dimension.getHeight());
		}
	}
}
