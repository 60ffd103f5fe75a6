/*
 * Saves and loads the values a list edits, when the list's page is applied or refreshed.
 */
package unnamed;

public interface DialogListener {

	boolean save(Switchable src);

	void load(Switchable src);
}
