/*
 * A failure while a page loads or applies its values through the CLI.
 */
package unnamed;

public class PageException extends Exception {

	public PageException(String message) {
		super(message);
	}
}
