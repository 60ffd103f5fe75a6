/*
 * Copies data between the first row of a span page's monitor table and its two port pickers.
 * onLoad fills the selection with the first row's ports and the available list with every other
 * session name not already selected. onApply writes a modified selection back into that row, trims
 * the table and then lets the task update its current session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * synchronizes span session data between the table and the port lists
 */
class SpanSessionSync implements PageListener {
  private final SpanPage span;

  private boolean isWsC2700C;

  SpanSessionSync(SpanPage page) {
    span = page;
    // Computed once, by exact comparison with the model string.
    isWsC2700C = SpanPage.modelOf(span).equals("WS-C2700C-24");
  }

  public boolean onApply(Event evt) throws PageException {
    // Nothing is written when the selection is unchanged.
    if (!SpanPage.getPortSelection(span).isModified()) {
      return true;
    }

    StringList selectedList = new StringList();
    for (Iterator i = SpanPage.getPortSelection(span).getEntries().iterator(); i
        .hasNext();) {
      PortItem item = (PortItem) i.next();
      selectedList.add((String) item.getValue());
    }
    ((SessionRow) SpanPage.getMonitorTable(span).getRows().get(0))
        .setPorts(selectedList);
    SpanPage.getMonitorTable(span).removeRows(0,
        SpanPage.getMonitorTable(span).getRowCount() - 1);
    // Must follow setPorts, because it reads the first row's ports to decide who owns the session.
    SpanPage.getTask(span).updateCurrentSession();
    return true;
  }

  public void onLoad(Event evt) throws PageException {
    SessionRow r = (SessionRow) SpanPage.getMonitorTable(span).getRows().get(
        0);
    String session = r.getSession();
    SpanPage.getSessionNameField(span).setText(session);

    List currentList = new ArrayList();

    // add PortItems to list
    for (Iterator i = r.getPorts().iterator(); i.hasNext();) {
      currentList.add(new PortItem(i.next()));
    }

    SpanPage.getPortSelection(span).setValue(currentList);

    List availableList = new ArrayList();
    for (Iterator i = SpanPage.getMonitorTable(span).getAllRows().iterator(); i
        .hasNext();) {
      SessionRow row = (SessionRow) i.next();
      PortItem item = new PortItem(row.getSession());
      // contains depends on PortItem equality, so a session already in the selection is skipped,
      // as is the first row's own session.
      if (currentList.contains(item) == false
          && !row.getSession().equals(session)) {
        availableList.add(item);
      }
    }
    SpanPage.availablePortsOf(span).setValue(availableList);
  }
}
