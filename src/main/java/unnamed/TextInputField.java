/*
 * A labelled text field of a page, with an error line under it. Each edit clears the error and
 * tells the validator (onFieldChanged) and the change listeners (onChanged); Enter applies the
 * page. While busy it shows the wait cursor.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextInputField extends JPanel implements Event {
	private final JTextField field;

	private final JLabel error = new JLabel(" ");

	private final List listeners = new ArrayList();

	private Validator validator;

	private ViewPanel page;

	public TextInputField(String label, int columns) {
		super(new BorderLayout(6, 2));
		field = new JTextField(columns);
		add(new JLabel(label), BorderLayout.WEST);
		add(field, BorderLayout.CENTER);
		error.setForeground(Color.red);
		add(error, BorderLayout.SOUTH);
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			public void changedUpdate(DocumentEvent e) {
				changed();
			}
		});
		field.addActionListener(e -> {
			if (page != null)
				page.applyOnWorker();
		});
	}

	private void changed() {
		setError(false, null);
		if (validator != null)
			validator.onFieldChanged(this);
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
			PageListener.notify(i.next(), "onChanged", this);
	}

	public void addChangeListener(Object listener) {
		listeners.add(listener);
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

	public void setPageListener(ViewPanel page) {
		this.page = page;
	}

	public String getText() {
		return field.getText();
	}

	/** The text without surrounding blanks, as it is applied. */
	public String getValue() {
		return field.getText().trim();
	}

	public void setText(String text) {
		field.setText(text);
	}

	public void setEditable(boolean editable) {
		field.setEditable(editable);
	}

	public void setError(boolean isError, String message) {
		error.setText(isError && message != null ? message : " ");
	}

	public void setBusy(boolean busy, Object task) {
		setCursor(java.awt.Cursor.getPredefinedCursor(busy ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
	}
}
