/*
 * Sticky, borderless toggle button bound to one ArrangeModel. Selecting it restores the model's
 * saved state byte, and deselecting it sets the state to 0. Either way, the panel's layout is then
 * refreshed.
 */
package unnamed;

class ArrangeToggle extends ToggleButton implements ChangeListener {

	private final Arranger panel;

	private ArrangeModel model;

	private byte savedState;

	ArrangeToggle(Arranger panel, ArrangeModel model) {
		super(model.getLabel());
		this.panel = panel;
		this.model = model;
		setBordered(false);
		addListener(this);
		setSticky(true);
	}

	/**
	 * Call this before the button is toggled; otherwise selecting it restores the initial value 0.
	 */
	void saveState() {
		savedState = model.getState();
	}

	public void onChange(Switchable event) {

	}

	void restoreState() {
		model.setState(savedState);
	}

	public void onHover(Switchable src) {
	}

	public void onAction(Switchable src) {
		model.setState(isSelected() ? savedState : (byte) 0);
		container.getPanel().refreshLayout();
	}
}
