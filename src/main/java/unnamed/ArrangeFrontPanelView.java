/*
 * Arrange Front Panel view where the user reorders cluster members. load reads cluster data from
 * the connection's data store and fills the candidate list in the stored member order, or in
 * member list order when no order is stored. save writes the list's current order back as
 * comma-separated member numbers and then notifies "clusterdata" listeners of the change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrangeFrontPanelView extends ViewPanel implements DialogListener, ChangeListener {

	private CandidateList candidates;

	/**
	 * Set by load and used by save, so save needs a prior successful load.
	 */
	private CommonSwitch clusterRoot;

	public ArrangeFrontPanelView(DeviceConnection conn) {
		super(conn);
	}

	public void load() { candidates.reload(); } // Refresh, and the first showing

	public boolean apply() { return candidates.store(); } // Apply

	public void onChange(Switchable src) { candidates.setSaved(false, null); }

	public void onHover(Switchable src) { }

	public void onAction(Switchable src) { }

	protected void init() {
		setViewTitle("Arrange Front Panel");
		setHelpTopic("devposdg");

		ArrangeModel model = new ArrangeModel(false);
		setViewContent(model);
		candidates = new CandidateList();
		model.addContent(candidates);
		candidates.addListener((DialogListener) this);
		candidates.addListener((ChangeListener) this);
	}

	/**
	 * For example, members 3, 1, 2 in the list give "3,1,2". A comma is added only when another
	 * item follows, so there is no trailing separator.
	 */
	public boolean save(Switchable src) {
		StringBuffer buffer = new StringBuffer();
		Iterator it = candidates.getItems().iterator();
		Candidate candidate;
		while (it.hasNext()) {
			candidate = (Candidate) it.next();
			buffer.append(candidate.device.getMemberNumber());
			if (it.hasNext()) buffer.append(",");
		}
		clusterRoot.getClusterConfig().setMemberOrder(buffer.toString());
		candidates.setSaved(true, null);
		// Notifying "clusterdata" lets views listening on that key pick up the new order.
		super.connection.getDataStore().notifyChanged("clusterdata");
		return true;
	}

	public void load(Switchable src) {
		ClusterData clusterData;
		int[] positions;
		try {
			clusterData = (ClusterData) super.connection.getDataStore().getData("clusterdata");
			positions = clusterData.getMemberOrder();
		} catch (ConfigException ex) {
			// On a data store error the list is left as it was.
			return;
		}
		clusterRoot = clusterData.getRoot();
		List candidates;
		if (positions == null) {
			List allSwitches = clusterData.getMembers();
			candidates = new ArrayList(allSwitches.size());
			CommonSwitch sw;
			for (Iterator i = allSwitches.iterator(); i.hasNext();) {
				sw = (CommonSwitch) i.next();
				candidates.add(new Candidate(sw));
			}
		} else {
			candidates = new ArrayList(positions.length);
			CommonSwitch sw;
			for (int i = 0; i < positions.length; i++) {
				sw = clusterData.getMember(positions[i]);
				// Stored positions whose member no longer exists are skipped.
				if (sw != null) candidates.add(new Candidate(sw));
			}
		}
		// The local list shadows the field, so "this." is needed here. Items are replaced only
		// after the whole new list has been built.
		this.candidates.clearItems();
		this.candidates.addItems(candidates);
	}
}
