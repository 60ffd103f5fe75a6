/*
 * A page part that loads and applies its values when its page does. notify hands a control's
 * change to its page's handler of that name (onChanged, onFieldChanged, onSelectionChanged) where
 * the page has one.
 */
package unnamed;

public interface PageListener {

	void onLoad(Event evt) throws PageException;

	boolean onApply(Event evt) throws PageException;

	static void notify(Object page, String handler, Event source) {
		if (page == null)
			return;
		try {
			page.getClass().getMethod(handler, Event.class).invoke(page, source);
		} catch (NoSuchMethodException e) {
			// the page does not handle this kind of change
		} catch (Exception e) {
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			Logger.getDefault().error(handler + ": " + cause);
		}
	}
}
