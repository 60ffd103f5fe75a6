/*
 * A page's option values that cannot be taken.
 */
package unnamed;

public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}
}
