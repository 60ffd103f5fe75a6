package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree that shows device tooltips by matching the hovered row's label against
 * ClusterTreeView.devices, and that returns the view's nodes by index.
 */
public class TopologyTree extends JTree
{
    private final ClusterTreeView view;

    public TopologyTree(ClusterTreeView view, TreeModel treemodel)
    {
        super(treemodel);
        this.view = view;
    }

    public String getToolTipText(MouseEvent mouseevent)
    {
        String tip = null;
        mouseevent.getPoint();
        // getRowForLocation returns -1 when no row is under the pointer, and the check below
        // excludes that case as well as the root row.
        int row = getRowForLocation(mouseevent.getX(), mouseevent.getY());
        // Row 0 is the root; device rows start at 1
        if(row > 0 && row <= ClusterTreeView.devices.length)
        {
            TreePath treepath = ClusterTreeView.tree.getPathForRow(row);
            // A row maps to devices[row - 1], so row 3 checks devices[2]. The tooltip itself comes
            // from the first device whose display name matches the row label, ignoring case.
            if(ClusterTreeView.devices[row - 1] != null)
            {
                String label = treepath.getLastPathComponent().toString();
                for(int j = 0; j < ClusterTreeView.devices.length; j++)
                    if(ClusterTreeView.devices[j] != null && ClusterTreeView.devices[j].getDisplayName().equalsIgnoreCase(label))
                    {
                        tip = ClusterTreeView.devices[j].getToolTip();
                        break;
                    }

            }
        }
        return tip;
    }

    public Object itemAt(int i)
    {
        // An index at or past the end of nodes returns null instead of throwing.
        if(i >= view.nodes.length)
            return null;
        else
            return view.nodes[i];
    }
}
