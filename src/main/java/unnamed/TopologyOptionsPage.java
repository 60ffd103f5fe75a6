/*
 * Options page with Filter, Link and Node tabs of toggles that mirror ten boolean options in the
 * device config. loadOptionValues sets each toggle from the option of the matching name. validate
 * writes all ten toggles back in a single updateFlags call, marks each toggle with the result, and
 * then starts a ConfigLoaderThread. buildContent creates the toggles, so it must run before either
 * of the other two.
 */
package unnamed;

public class TopologyOptionsPage extends ViewPanel
    implements TopologyFilterTypes, OptionHandler {

        /**
         * Tab container that holds the three option groups.
         */
        private Arranger filterTabs = null;
        private ArrangeModel linkOptionsGroup = null;
        private ArrangeModel nodeOptionsGroup = null;
        private ArrangeModel filterOptionsGroup = null;
        private ToggleButton ipPhonesCheck = null;
        private ToggleButton accessPointsCheck = null;
        private ToggleButton cpesCheck = null;
        private ToggleButton candidatesCheck = null;
        private ToggleButton neighborsCheck = null;
        private ToggleButton interfaceIdCheck = null;
        private ToggleButton actualSpeedCheck = null;
        private ToggleButton hostNameCheck = null;
        private ToggleButton ipAddressCheck = null;
        private ToggleButton macAddressCheck = null;
        /**
         * The cluster data's commander, fetched once in the constructor. Any failure during that
         * fetch leaves it null.
         */
        private CommonSwitch commander;

    public TopologyOptionsPage(DeviceConnection deviceconnection)
    {
        super(deviceconnection);
        commander = null;
        try {
            // The catch takes every exception, so a missing or failing data service simply leaves
            // commander null.
            commander =  ((ClusterData)deviceconnection.getDataService().getData("clusterdata")).getCommander();
        } catch(Exception e) {
        }
    }

    public void buildContent()
    {
        setHeading("Topology Options");
        setHelpId("topoptw");
        setMode(1);
        setOrientation(2);
        ipPhonesCheck = new ToggleButton("IP Phones");
        accessPointsCheck = new ToggleButton("Access Points");
        cpesCheck = new ToggleButton("CPEs");
        candidatesCheck = new ToggleButton("Candidates");
        neighborsCheck = new ToggleButton("Neighbors");
        interfaceIdCheck = new ToggleButton("Interface ID");
        actualSpeedCheck = new ToggleButton("Actual Speed");
        hostNameCheck = new ToggleButton("Host Name");
        ipAddressCheck = new ToggleButton("IP Address");
        macAddressCheck = new ToggleButton("MAC Address");
        filterTabs = new Arranger();
        linkOptionsGroup = new ArrangeModel(1);
        nodeOptionsGroup = new ArrangeModel(1);
        filterOptionsGroup = new ArrangeModel(2);
        // Each group is wrapped in its own plain ArrangeModel, and that wrapper becomes a tab
        // page.
        ArrangeModel linkTab = new ArrangeModel();
        linkTab.addItem(linkOptionsGroup);
        ArrangeModel nodeTab = new ArrangeModel();
        nodeTab.addItem(nodeOptionsGroup);
        ArrangeModel filterTab = new ArrangeModel();
        filterTab.addItem(filterOptionsGroup);
        linkOptionsGroup.setCaption("Link Options");
        nodeOptionsGroup.setCaption("Node Options");
        filterOptionsGroup.setCaption("Filter Options");
        linkOptionsGroup.addItem(interfaceIdCheck);
        linkOptionsGroup.addItem(actualSpeedCheck);
        nodeOptionsGroup.addItem(hostNameCheck);
        nodeOptionsGroup.addItem(ipAddressCheck);
        nodeOptionsGroup.addItem(macAddressCheck);
        filterOptionsGroup.addItem(ipPhonesCheck);
        filterOptionsGroup.addItem(accessPointsCheck);
        filterOptionsGroup.addItem(cpesCheck);
        filterOptionsGroup.addItem(candidatesCheck);
        filterOptionsGroup.addItem(neighborsCheck);
        // The tabs appear in the order Filter, Link, Node, which differs from the order the groups
        // were built.
        filterTabs.addTab(filterTab, "Filter");
        filterTabs.addTab(linkTab, "Link");
        filterTabs.addTab(nodeTab, "Node");
        addContent(filterTabs);
        // The page registers itself to handle option loading and validation, which routes those
        // calls to loadOptionValues and validate.
        setOptionHandler(this);
    }

    public boolean validate(OptionValues optionvalues)
    {
        DeviceConfig deviceconfig = connection.getDeviceConfig();
        boolean updated = true;
        // The array is sized from filterTypeNames, which has ten entries, one for each toggle.
        boolean[] values = new boolean[TopologyFilterTypes.filterTypeNames.length];
        try
        {
            // Order matches TopologyFilterTypes.filterTypeNames
            values[0] = ipPhonesCheck.isChecked();
            // Each index lines up with a name: values[1] goes with "AP", and values[8], the IP
            // Address toggle, goes with "IPAddr".
            values[1] = accessPointsCheck.isChecked();
            values[2] = cpesCheck.isChecked();
            values[3] = candidatesCheck.isChecked();
            values[4] = neighborsCheck.isChecked();
            values[5] = interfaceIdCheck.isChecked();
            values[6] = actualSpeedCheck.isChecked();
            values[7] = hostNameCheck.isChecked();
            values[8] = ipAddressCheck.isChecked();
            values[9] = macAddressCheck.isChecked();
            // The ten options are updated together and give a single success flag.
            updated = deviceconfig.updateFlags(TopologyFilterTypes.filterTypeNames, values);
            // Every toggle shares the same result and message, so one failed update marks all ten
            // toggles.
            String errorMessage = "undetermined cause of error";
            ipPhonesCheck.markValid(updated, errorMessage);
            accessPointsCheck.markValid(updated, errorMessage);
            cpesCheck.markValid(updated, errorMessage);
            candidatesCheck.markValid(updated, errorMessage);
            neighborsCheck.markValid(updated, errorMessage);
            interfaceIdCheck.markValid(updated, errorMessage);
            actualSpeedCheck.markValid(updated, errorMessage);
            hostNameCheck.markValid(updated, errorMessage);
            ipAddressCheck.markValid(updated, errorMessage);
            macAddressCheck.markValid(updated, errorMessage);
        }
        catch(Exception exception) { updated = false; }
        // The loader thread starts whatever the outcome, and validate returns without waiting for
        // it.
        new ConfigLoaderThread(deviceconfig, this).start();
        return updated;
    }

    public void loadOptionValues(OptionValues optionvalues)
    {
        DeviceConfig deviceconfig = connection.getDeviceConfig();
        // These option names follow the same order as filterTypeNames, so loading and validating
        // work on the same ten options.
        ipPhonesCheck.setChecked(deviceconfig.isOptionSet("IPPhone"));
        accessPointsCheck.setChecked(deviceconfig.isOptionSet("AP"));
        cpesCheck.setChecked(deviceconfig.isOptionSet("CPE"));
        candidatesCheck.setChecked(deviceconfig.isOptionSet("Candidate"));
        neighborsCheck.setChecked(deviceconfig.isOptionSet("Neighbor"));
        interfaceIdCheck.setChecked(deviceconfig.isOptionSet("IName"));
        actualSpeedCheck.setChecked(deviceconfig.isOptionSet("LinkSpeed"));
        hostNameCheck.setChecked(deviceconfig.isOptionSet("HName"));
        ipAddressCheck.setChecked(deviceconfig.isOptionSet("IPAddr"));
        macAddressCheck.setChecked(deviceconfig.isOptionSet("MACAddr"));
    }


}
