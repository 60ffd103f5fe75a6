/*
 * Thrown when a module type cannot go into a slot of a switch.
 */
package unnamed;

public class ModuleException extends Exception {

	public ModuleException(String message) {
		super(message);
	}
}
