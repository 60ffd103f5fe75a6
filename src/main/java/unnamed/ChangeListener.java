/*
 * Told when a control changes, is hovered or is used; the control passes itself.
 */
package unnamed;

public interface ChangeListener {

	void onChange(Switchable src);

	void onHover(Switchable src);

	void onAction(Switchable src);
}
