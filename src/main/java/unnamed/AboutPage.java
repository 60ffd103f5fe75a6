/*
 * About page showing a header made of an image and a title, followed by a two-column group with
 * the commander's IOS version and the Java runtime version. It accepts every set of option values
 * and loads nothing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutPage extends ViewPanel
  implements OptionHandler
{
    protected ArrangeModel panel;
    protected LabeledValue iosVersionLabel;
    protected LabeledValue pluginVersionLabel;
    protected JPanel headerPanel;

    public AboutPage(DeviceConnection deviceconnection)
    {
        super(deviceconnection);
    }

    public void buildContent()
    {
        setHeading("About");
        panel = new ArrangeModel();
        headerPanel = new JPanel();
        // The image is loaded from the classpath, and 2 is SwingConstants.LEFT, used here as the
        // label's horizontal alignment.
        JLabel label = new JLabel(new ImageIcon(getClass().getResource("/images/cisco.gif")), 2);
        headerPanel.setLayout(new BorderLayout());
        headerPanel.add(label, "West");
        // The title is sized from the image label's default font, so a 12-point font gives an
        // 18-point title with the same name and style.
        Font font = label.getFont();
        label = new JLabel("Cluster Management Suite");
        label.setFont(new Font(font.getName(), font.getStyle(), font.getSize() + 6));
        headerPanel.add(label, "Center");
        panel.addItem(new ComponentWrapper(headerPanel));
        ArrangeModel arrangemodel = new ArrangeModel(2);
        ClusterData clusterdata = null;
        try {
            // Any exception during the fetch is swallowed and leaves clusterdata null.
            clusterdata = (ClusterData)super.connection.getDataService().getData("clusterdata");
        } catch(Exception e) {
        }
        CommonSwitch commonswitch = clusterdata != null ? clusterdata.getCommander() : null;
        // An unknown IOS version is shown as an empty value.
        if (commonswitch != null && commonswitch.getIosVersion() != null)
            iosVersionLabel = new LabeledValue("IOS Version:", commonswitch.getIosVersion());
        else
            iosVersionLabel = new LabeledValue("IOS Version:", "");
        arrangemodel.addItem(iosVersionLabel);
        // The "Plug-in Version" row shows the running JVM's java.version system property.
        if (System.getProperty("java.version") != null)
            pluginVersionLabel = new LabeledValue("Plug-in Version:", System.getProperty("java.version"));
        else
            pluginVersionLabel = new LabeledValue("Plug-in Version:", "");
        arrangemodel.addItem(pluginVersionLabel);
        panel.addItem(arrangemodel);
        addContent(panel);
        setButtonStyle(1);
    }

    public boolean validate(OptionValues optionvalues)
        throws ValidationException
    {
        // Validation always succeeds, because the page has no editable options.
        return true;
    }

    public void loadOptionValues(OptionValues optionvalues)
        throws ValidationException
    {
    }
}
