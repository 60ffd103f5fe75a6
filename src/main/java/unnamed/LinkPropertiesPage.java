/*
 * Builds a two-column property list for the first selected topology edge: one row for each
 * endpoint's port and one row for the link's forwarding state.
 */
package unnamed;

public class LinkPropertiesPage extends ViewPanel
{
    private final TopologyView view;

    public LinkPropertiesPage(TopologyView topologyView, DeviceConnection connection)
    {
        super(connection);
        view = topologyView;
    }

    public void buildContent()
    {
        setButtonStyle(1);
        GraphElement element = null;
        // Only the first selected item is read, and its target supplies the edge.
        SelectionItem items[] = TopologyCanvas.getSelection();
        if (items[0].getTarget() instanceof GraphEdge)
            element = items[0].getTarget();
        ArrangeModel arrangemodel = new ArrangeModel(2);
        setHeading("Link Properties");
        arrangemodel.setCaption("Link Properties");
        addContent(arrangemodel);
        String state = null;
        // The edge keeps its Link under the "link" property, and both endpoints and both ports
        // come from that Link.
        Link link = (Link)element.getProperty("link");
        // Each label is the endpoint's display name followed by a colon, with that side's port as
        // the value.
        arrangemodel.addItem(new LabeledValue((new StringBuffer()).append(link.getEndpointA().getDisplayName()).append(":").toString(), link.getPortA()));
        arrangemodel.addItem(new LabeledValue((new StringBuffer()).append(link.getEndpointB().getDisplayName()).append(":").toString(), link.getPortB()));
        // The spanning-tree state is only meaningful when both ends support it
        if(link.getEndpointA().supportsStp() && link.getEndpointB().supportsStp())
        {
            // The comparison ignores case, and every other state shows as BLK: "fwd" gives FWD,
            // while "LRN" gives BLK.
            if(link.getStpState().equalsIgnoreCase("FWD"))
                state = "FWD";
            else
                state = "BLK";
        } else
        {
            // When either end lacks STP support, the link is shown as forwarding whatever state it
            // reports.
            state = "FWD";
        }
        arrangemodel.addItem(new LabeledValue("State:", state));
    }

    protected Device getDevice()
    {
        return super.connection.getDevice();
    }

    /**
     * The page can always be closed.
     */
    protected boolean canClose()
    {
        return true;
    }
}
