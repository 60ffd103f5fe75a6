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
        private CommonSwitch clusterData;

    public TopologyOptionsPage(DeviceConnection deviceconnection)
    {
        super(deviceconnection);
        clusterData = null;
        try {
            // The catch takes every exception, so a missing or failing data service simply leaves
            // clusterData null.
            clusterData =  ((ClusterData)deviceconnection.getDataService().getData("clusterdata")).getCommander();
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
        ArrangeModel arrangemodel = new ArrangeModel();
        arrangemodel.addItem(linkOptionsGroup);
        ArrangeModel arrangemodel1 = new ArrangeModel();
        arrangemodel1.addItem(nodeOptionsGroup);
        ArrangeModel arrangemodel2 = new ArrangeModel();
        arrangemodel2.addItem(filterOptionsGroup);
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
        filterTabs.addTab(arrangemodel2, "Filter");
        filterTabs.addTab(arrangemodel, "Link");
        filterTabs.addTab(arrangemodel1, "Node");
        addContent(filterTabs);
        // The page registers itself to handle option loading and validation, which routes those
        // calls to loadOptionValues and validate.
        setOptionHandler((OptionHandler) this);
    }

    public boolean validate(OptionValues optionvalues)
    {
        DeviceConfig deviceconfig = ((DeviceInfo)super.connection).getDeviceConfig();
        boolean flag = true;
        // The array is sized from filterTypeNames, which has ten entries, one for each toggle.
        boolean aflag[] = new boolean[TopologyFilterTypes.filterTypeNames.length];
        try
        {
            // Order matches TopologyFilterTypes.filterTypeNames
            aflag[0] = ipPhonesCheck.isChecked();
            // Each index lines up with a name: aflag[1] goes with "AP", and aflag[8], the IP
            // Address toggle, goes with "IPAddr".
            aflag[1] = accessPointsCheck.isChecked();
            aflag[2] = cpesCheck.isChecked();
            aflag[3] = candidatesCheck.isChecked();
            aflag[4] = neighborsCheck.isChecked();
            aflag[5] = interfaceIdCheck.isChecked();
            aflag[6] = actualSpeedCheck.isChecked();
            aflag[7] = hostNameCheck.isChecked();
            aflag[8] = ipAddressCheck.isChecked();
            aflag[9] = macAddressCheck.isChecked();
            // The ten options are updated together and give a single success flag.
            flag = deviceconfig.updateFlags(TopologyFilterTypes.filterTypeNames, aflag);
            // Every toggle shares the same result and message, so one failed update marks all ten
            // toggles.
            String s = "undetermined cause of error";
            ipPhonesCheck.markValid(flag, s);
            accessPointsCheck.markValid(flag, s);
            cpesCheck.markValid(flag, s);
            candidatesCheck.markValid(flag, s);
            neighborsCheck.markValid(flag, s);
            interfaceIdCheck.markValid(flag, s);
            actualSpeedCheck.markValid(flag, s);
            hostNameCheck.markValid(flag, s);
            ipAddressCheck.markValid(flag, s);
            macAddressCheck.markValid(flag, s);
        }
        catch(Exception exception) { flag = false; }
        // The loader thread starts whatever the outcome, and validate returns without waiting for
        // it.
        ConfigLoaderThread configloaderthread = new ConfigLoaderThread(deviceconfig, this);
        configloaderthread.start();
        return flag;
    }

    public void loadOptionValues(OptionValues optionvalues)
    {
        DeviceConfig deviceconfig = ((DeviceInfo)super.connection).getDeviceConfig();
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
