/*
 * Renames the selected switch. buildPage wires a device panel and a host name field, with this
 * object as the field's validator and listener, so validation runs on each field change and
 * through isValid. onApply sends the rename through the device CLI, blocks nine seconds behind a
 * progress indicator, clears the cached cluster data, and then updates the topology's name for the
 * switch and repaints its palette.
 */
package unnamed;

public final class HostNamePage extends ViewPanel implements Validator {
  protected DevicePanel panel;

  protected TextInputField hostNameField;

  protected CommonSwitch device = null;

  private static Logger logger = Logger.forLevel(2);

  public HostNamePage(DeviceConnection connection) {
    super(connection);

    // Loaded in the constructor; when null, buildPage creates the panel without a name model.
    device = new DeviceLoader(connection.getInfo()).loadDevice();

  }

  public void buildPage() {
    setTitle("Host Name");
    setHelpId("chngnmdg");
    if (device != null)
      panel = new DevicePanel(connection, new DeviceNameModel(device), this);
    else
      panel = new DevicePanel(connection, null, this);
      
    addPanel(panel);
    hostNameField = new TextInputField("New Host Name", 32);
    addSection(hostNameField);

    hostNameField.addChangeListener(this);

    hostNameField.setValidator(this);
    hostNameField.setPageListener(this);
  }

  public boolean isValid() {
    return validateHostName();
  }

  public boolean onApply(Event evt) throws PageException {
    // Apply events from any other source do nothing and report success.
    if (evt == hostNameField) {
      CommonSwitch device = panel.getDevice();

      String oldName = device.getDeviceName();
      CliAccess access = device.getCli();
      String err = access.renameHost(device.getVendor(), hostNameField
          .getValue());
      // A non-empty error string means the rename failed; the error is logged and shown and
      // nothing else changes.
      if (err.length() > 0) {
        logger.print("Hostname: " + err);
        showError(err);

        return false;
      } else {
        hostNameField.setBusy(true, null);

        Object token = connection.progress.begin(); // wait for the change to propagate
        connection.progress.update(
          "Waiting for the hostname configuration to propagate...", token);
        try {
          // Fixed 9000 ms wait on the calling thread; an interrupt ends it early without notice.
          Thread.sleep(9000);
        } catch (InterruptedException ex) {
        }

        connection.progress.update("", token);
        connection.progress.end(token);
        hostNameField.setBusy(false, null);
        // Clearing first makes the following get load fresh cluster data after the rename.
        connection.getCache().clear("clusterdata");

        ClusterData data=null;
        try {
        data =   (ClusterData)connection.getCache().get("clusterdata");
        }catch(Exception ex) {
        }
        
        if (Topology.switches != null) {

          if (data != null && data.isValid()) {
            // Swaps the local device for the topology entry whose vendor string matches; if
            // several match, the last one wins.
            for (int i = 0; i < Topology.switches.length; i++) {
              if (device.getVendor().equals(Topology.switches[i].getVendor())) 
                device = Topology.switches[i]; 
            }
          }

          device.setLocation(hostNameField.getText());
          // Uses the name captured before the rename command, so the topology entry is found under
          // its old name.
          Topology.renameSwitch(oldName, hostNameField.getText());
          device.getPalette().repaint();

        }

      }
    }
    return true;
  }

  protected boolean validateHostName() {
    if (panel.getDevice().isCommandSwitch()) {
      // Limits are 28 characters for a command switch and 31 otherwise; for example a 30-character
      // name passes on a member but fails on a commander.
      if (hostNameField.getText().length() > 28) {
        hostNameField
            .setError(true,
                "Host name for commander is limited to 28 characters");
        return false;
      }
    } else {
      if (hostNameField.getText().length() > 31) {
        hostNameField.setError(true,
            "Host name for member is limited to 31 characters");
        return false;
      }
    }
    // Checked only after the length test passes, so an overlong name reports only the length
    // error.
    if (hostNameField.getText().indexOf("\\") != -1) {
      hostNameField.setError(true,
          "Host name cannot contain \"\\\" characters");
      return false;
    }

    return true;
  }

  public void onFieldChanged(Event event) {
    if (event == hostNameField) {
      validateHostName();
    }
  }

}
