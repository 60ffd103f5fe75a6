/*
 * A failure to read or write cluster data or a device's configuration: the CLI's error text, a
 * lost connection or an unreadable config file.
 */
package unnamed;

public class ConfigException extends Exception {

	public ConfigException(String message) {
		super(message);
	}
}
