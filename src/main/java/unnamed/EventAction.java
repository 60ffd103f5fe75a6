/*
 * What runs when a frame of the program is about to close; returning false keeps it open.
 */
package unnamed;

public abstract class EventAction {

	public abstract boolean onClose(AppFrame window);
}
