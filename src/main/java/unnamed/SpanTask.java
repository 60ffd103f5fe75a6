/*
 * Shows and edits span sessions of the selected device, with one monitor table row per port and a
 * modify button. onLoad asks the device CLI for port names and a flag string per port, turns each
 * string into the list of ports that row monitors, and records which port owns the single allowed
 * session. onApply compares each row with its paired copy and validates differing ports through
 * the CLI. The modify button starts a ModifyTask thread unless another port already owns the
 * session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public final class SpanTask extends ViewPanel {

  private final SpanWindow owner;

  private String switchName;

  private MonitorTable monitorTable;

  private ModifyButton modifyButton;

  private DeviceLoader sessionInfo;

  private String sourceSession;

  private String destSession;

  private String monitorSession;

  /**
   * Empty when no port owns the session; otherwise the name of the port whose row has monitored
   * ports.
   */
  private String currentSession;

  private Logger log;

  protected DeviceConnection context;

  private Runnable refreshTask;

  private SpanTask(SpanWindow owner, DeviceConnection connection) {
    super(connection);
    this.owner = owner;
    sessionInfo = null;
    currentSession = "";
    log = Logger.getDefault();
    // Aliases the connection passed to the superclass constructor.
    context = super.connection;
    // Created with this instance before buildPage runs; refreshSessionInfo queues it.
    refreshTask = new RefreshRunnable(this);
    reloadLog();
  }

  /**
   * The marker argument is ignored.
   */
  SpanTask(SpanWindow owner, AccessMarker marker,
      DeviceConnection connection) {
    this(owner, connection);
  }

  static String getSourceSession(SpanTask task) {
    return task.sourceSession;
  }

  static String getDestSession(SpanTask task) {
    return task.destSession;
  }

  static String getMonitorSession(SpanTask task) {
    return task.monitorSession;
  }

  static String getSwitchName(SpanTask task) {
    return task.switchName;
  }

  static MonitorTable getMonitorTable(SpanTask task) {
    return task.monitorTable;
  }

  static void refreshSessionInfo(SpanTask task) {
    task.refreshSessionInfo();
  }

  public void buildPage() {
    monitorTable = new MonitorTable(new String[] { "Monitor Ports",
        "Ports Being Monitored" });
    monitorTable.setSelection(0);
    modifyButton = new ModifyButton("Modify");
    // Stays disabled until a selection event finds the table non-empty.
    modifyButton.setEnabled(false);
    addSection(monitorTable);
    addSection(modifyButton);
    modifyButton.setLevel(3);

    monitorTable.setPageListener(this);
    monitorTable.addChangeListener(this);
    modifyButton.addChangeListener(this);
    sessionInfo = new DeviceLoader(context.getInfo());
  }

  public void reloadLog() {
    log = Logger.current();
  }

  /**
   * gather span session names from cli and store in fields
   */
  private void refreshSessionInfo() {
    CommonSwitch device = SpanWindow.panelOf(owner).getDevice();
    CliAccess access = device.getCli();
    String vendor = device.getVendor();
    // The three session fields are all written before refreshTask is queued, so the runnable sees
    // the values fetched here when it runs on the Swing event thread.
    sourceSession = ((SessionRow) monitorTable.getRows().get(0)).getSession();

    destSession = access.getDestSession(vendor, sourceSession);
    monitorSession = access.getMonitorSession(vendor, sourceSession);

    SwingUtilities.invokeLater(refreshTask);
  }

  public void onSelectionChanged(Event event) {
    if (event.equals(monitorTable))
      modifyButton.setEnabled(!monitorTable.isEmpty());
  }

  public void showError(String error) {
    super.showError(error);
  }

  public void updateCurrentSession() {
    log
        .log("SpanTask.StdTask.updateCurrentSession():");
    SessionRow r = (SessionRow) monitorTable.getRows().get(0);
    String currName = r.getSession();
    List ports = r.getPorts();

    // Moves between states: empty becomes the first row's name once that row has ports, and that
    // name becomes empty again once its ports are gone; any other name is only logged.
    if (currentSession.equals("")) {
      // add ports to the current session
      if (ports.size() > 0) {
        currentSession = currName;
        log
            .log("Current session belongs to " + currName);
      }
    } else if (currentSession.equals(currName)) {
      // session without ports is released
      if (ports.size() <= 0) {
        currentSession = "";
        log.log("Current session belongs to "
                + "");
      }
    } else { // should not happen, only one session may be created
      log
          .log("Impossible case!!!");
    }
  }

  public boolean onApply(Event e) throws PageException {
    if (!monitorTable.isModified())
      return true;

    boolean valid = true;
    CommonSwitch device = SpanWindow.panelOf(owner).getDevice();

    CliAccess access = device.getCli();
    String vendor = device.getVendor();

    for (Iterator i = monitorTable.getRowPairs().iterator(); i.hasNext();) {
      RowPair p = (RowPair) i.next();

      SessionRow row = (SessionRow) p.first;
      SessionRow prev = (SessionRow) p.second;
      boolean rowValid = true;
      String id = prev.getSession();

      // Ports in p.first but not p.second go through validateSourcePort, and ports in p.second but
      // not p.first through validateDestPort; for example first {1,2} and second {2,3} check 1 as
      // source and 3 as destination.
      List addedPorts = new ArrayList(row.getPorts());
      addedPorts.removeAll(prev.getPorts());

      String err = null;
      for (Iterator j = addedPorts.iterator(); j.hasNext();) {
        String port = (String) j.next();
        String msg = access.validateSourcePort(vendor, id, port);
        // A failed check marks the row invalid, and err keeps the last failing check's message.
        if (isOk(msg) == false) {
          rowValid = false;
          err = msg;
        }
      }

      List removedPorts = new ArrayList(prev.getPorts());
      removedPorts.removeAll(row.getPorts());

      for (Iterator j = removedPorts.iterator(); j.hasNext();) {
        String port = (String) j.next();
        String msg = access.validateDestPort(vendor, id, port);
        if (isOk(msg) == false) {
          rowValid = false;
          err = msg;
        }
      }

      monitorTable.setRowStatus(p, rowValid, 1,
          rowValid ? null : err);
      // valid is the AND over all rows, and every row is still checked after a failure.
      valid &= rowValid;
    }

    monitorTable.setStatus(valid, null);
    return valid;
  }

  private static boolean isOk(String msg) {
    return msg == null || msg.length() == 0;
  }

  public void onLoad(Event event) throws PageException {
    CommonSwitch device = SpanWindow.panelOf(owner).getDevice();
    CliAccess access = device.getCli();
    String vendor = device.getVendor();
    switchName = access.getSwitchName(vendor);
    String[] ports = access.getPortNames(vendor);
    // A first port name containing Invalid input means the CLI rejected the command; the table is
    // emptied, the error shown and loading stops.
    if (ports[0].indexOf("Invalid input") != -1) {
      monitorTable.setRows(new ArrayList());
      showError("The software version of the selected switch does not support some of the CLI commands in read-only mode for this window.\n You must have read-write access to this switch to display complete information in this window.");
      return;
    }

    String[] states = access.getPortFlags(vendor);

    currentSession = "";
    List rows = new ArrayList();
    for (int i = 0; i < ports.length; i++) {
      StringList monitored = new StringList();
      // Flag strings are offset by one from ports, and within a string index 0 is skipped while
      // character j stands for port j-1; for example ports {A,B,C} and states[1] = "x011" give row
      // A the monitored ports B and C. states must hold at least ports.length + 1 entries.
      char[] flags = states[i + 1].toCharArray();
      for (int j = 1; j < flags.length; j++) {
        if (flags[j] == '1') {
          monitored.add(ports[j - 1]);
        }
      }

      if (monitored.size() > 0) {
        // When a second port also has monitored ports, ownership stays with the first and only a
        // warning is logged.
        if (!currentSession.equals("")
            && !currentSession.equals(ports[i])) {
          log.log("SpanTask.StdTask.updateMirrorFromDevice():");
          log
              .log("CLI returns more than 1 span session for port "
                  + ports[i] + "!!!");
        } else {
          currentSession = ports[i];
          log
              .log("SpanTask.StdTask.updateMirrorFromDevice():");
          log.log("Current span session belongs to " + ports[i]);
        }
      }

      rows.add(new SessionRow(null, ports[i], monitored));
    }

    monitorTable.setRows(rows);

    // Replaces the first row's value with the loader's row after all rows are set.
    monitorTable.setRowValue(0, sessionInfo.loadRow(device));
  }

  public void onChanged(Event e) {
    if (e.equals(modifyButton)) {
      String session = ((SessionRow) monitorTable.getRows().get(0))
          .getSession();
      // Allowed only when no port owns the session or the owner is the first row's session.
      if (!currentSession.equals(session)
          && !currentSession
              .equals("")) {
        showError("Only 1 instance of a span configuration is allowed. \nPlease remove all monitored ports of "
                + currentSession
                + " before creating another new span session.");
      } else {
        // Runs the modify work on a new thread, so the event handler returns at once.
        new Thread(new ModifyTask(this)).start();
      }
    }
  }

}
