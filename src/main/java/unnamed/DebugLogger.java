/*
 * Logger that prints debug messages, trimmed and prefixed, to out and drops info messages.
 */
package unnamed;

public class DebugLogger extends Logger
{
    protected DebugLogger()
    {
    }

    public void debug(String s)
    {
        out.println((new StringBuffer()).append("CSM++: DEBUG: ").append(s.trim()).toString());
    }

    public void info(String s)
    {
    }
}
