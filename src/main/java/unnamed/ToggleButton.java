/*
 * A check box that tells its ChangeListeners when it is hovered, clicked (onAction) and changed.
 * A sticky button keeps its state after a click; one that is not springs back. markValid shows in
 * red, with the message as tooltip, a value the device refused. container is the ArrangeModel the
 * button was added to.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;

public class ToggleButton extends JCheckBox implements Switchable {

	protected ArrangeModel container;

	private final List listeners = new ArrayList();

	private final Color normal;

	private boolean sticky = true;

	public ToggleButton(String label) {
		super(label);
		normal = getForeground();
		addItemListener(e -> {
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
				((ChangeListener) i.next()).onChange(this);
		});
		addActionListener(e -> {
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
				((ChangeListener) i.next()).onAction(this);
			if (!sticky)
				setSelected(false);
		});
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
					((ChangeListener) i.next()).onHover(ToggleButton.this);
			}
		});
	}

	public boolean isChecked() {
		return isSelected();
	}

	public void setChecked(boolean checked) {
		setSelected(checked);
	}

	public void markValid(boolean valid, String message) {
		setForeground(valid ? normal : Color.red);
		setToolTipText(valid ? null : message);
	}

	public void setBordered(boolean bordered) {
		setBorderPainted(bordered);
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public void addListener(ChangeListener listener) {
		listeners.add(listener);
	}
}
