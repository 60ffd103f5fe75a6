/*
 * Thrown by a CLI query when the device has no such table or item.
 */
package unnamed;

public class NoSuchItemException extends Exception {

	public NoSuchItemException(String message) {
		super(message);
	}
}
