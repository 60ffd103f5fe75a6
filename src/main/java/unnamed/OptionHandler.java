/*
 * Loads a page's option values and validates (and saves) them when the user applies the page.
 */
package unnamed;

public interface OptionHandler {

	boolean validate(OptionValues values) throws ValidationException;

	void loadOptionValues(OptionValues values) throws ValidationException;
}
