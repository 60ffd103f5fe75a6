/*
 * The program's log. Errors always print to out; info messages print too, and debug messages
 * are dropped unless the debug log (DebugLogger) is on, chosen by the "cms.debug" setting.
 */
package unnamed;

import java.io.PrintStream;

public class Logger {

	private static final Logger current = Boolean.getBoolean("cms.debug") ? new DebugLogger() : new Logger();

	protected PrintStream out = System.err;

	protected Logger() {
	}

	/** Every level shares the one log, so these return the same object. */
	public static Logger getLogger(int level) {
		return current;
	}

	public static Logger create(int level) {
		return getLogger(level);
	}

	public static Logger forLevel(int level) {
		return getLogger(level);
	}

	public static Logger getDefault() {
		return current;
	}

	public static Logger current() {
		return current;
	}

	public void debug(String s) {
	}

	public void info(String s) {
		out.println("CSM++: INFO: " + s.trim());
	}

	public void error(String s) {
		out.println("CSM++: ERROR: " + s.trim());
	}

	public void verbose(String s) {
		debug(s);
	}

	public void log(String s) {
		info(s);
	}

	public void print(String s) {
		info(s);
	}
}
