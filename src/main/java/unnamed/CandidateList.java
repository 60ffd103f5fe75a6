/*
 * The Arrange Front Panel list of members, with Move Up and Move Down. A move tells the change
 * listeners (onChange); store and reload hand the list to the dialog listeners' save and load,
 * as the page's Apply and Refresh do. setSaved shows whether the order on screen is saved.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CandidateList extends JPanel implements Switchable {
	private final DefaultListModel model = new DefaultListModel();

	private final JList list = new JList(model);

	private final JLabel state = new JLabel(" ");

	private final List dialogListeners = new ArrayList();

	private final List changeListeners = new ArrayList();

	public CandidateList() {
		super(new BorderLayout(6, 6));
		add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel moves = new JPanel(new GridLayout(0, 1, 4, 4));
		JButton up = new JButton("Move Up");
		up.addActionListener(e -> move(list.getSelectedIndex(), -1));
		JButton down = new JButton("Move Down");
		down.addActionListener(e -> move(list.getSelectedIndex(), 1));
		moves.add(up);
		moves.add(down);
		JPanel side = new JPanel(new BorderLayout());
		side.add(moves, BorderLayout.NORTH);
		add(side, BorderLayout.EAST);
		add(state, BorderLayout.SOUTH);
	}

	public void addListener(DialogListener listener) {
		dialogListeners.add(listener);
	}

	public void addListener(ChangeListener listener) {
		changeListeners.add(listener);
	}

	/** Moves the item at index by step places (-1 up, 1 down); out of range moves nothing. */
	public void move(int index, int step) {
		int to = index + step;
		if (index < 0 || to < 0 || to >= model.size())
			return;
		Object item = model.remove(index);
		model.add(to, item);
		list.setSelectedIndex(to);
		for (Iterator i = changeListeners.iterator(); i.hasNext();)
			((ChangeListener) i.next()).onChange(this);
	}

	public List getItems() {
		return Collections.list(model.elements());
	}

	public void clearItems() {
		model.clear();
	}

	public void addItems(List items) {
		for (Iterator i = items.iterator(); i.hasNext();)
			model.addElement(i.next());
		setSaved(true, null);
	}

	public void setSaved(boolean saved, String message) {
		state.setText(message != null ? message : saved ? " " : "The order is not saved yet.");
	}

	public boolean store() {
		boolean saved = true;
		for (Iterator i = dialogListeners.iterator(); i.hasNext();)
			saved &= ((DialogListener) i.next()).save(this);
		return saved;
	}

	public void reload() {
		for (Iterator i = dialogListeners.iterator(); i.hasNext();)
			((DialogListener) i.next()).load(this);
	}
}
