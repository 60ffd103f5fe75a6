/*
 * Checks the value of a page's input field: told of each change of the field, and asked whether
 * the field's value may be applied.
 */
package unnamed;

public interface Validator {

	boolean isValid();

	void onFieldChanged(Event field);
}
