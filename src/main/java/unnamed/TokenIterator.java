/*
 * Copies a string array into a Vector and walks it once, as Token objects, through a single shared
 * Enumeration. The class also offers a static split of a string on a delimiter.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class TokenIterator {
	private int count = 0;

	private Enumeration elements;

	private Vector items = new Vector();

	public TokenIterator(String[] items) {
		for (int i = 0; i < items.length; i++) {
			this.items.addElement(items[i]);
			++count;
			// The enumeration is rebuilt on every loop pass, so it ends at the start of the full
			// list. For an empty array it stays null, and hasMore returns false.
			elements = this.items.elements();
		}
	}

	public boolean hasMore() {
		return (elements != null) && elements.hasMoreElements();
	}

	public Token nextToken() {
		if ((elements != null) && elements.hasMoreElements())
			return new Token((String) elements.nextElement());
		else
			return null;
	}

	/**
	 * Consumes the shared enumeration, so after toString the iterator reports no more tokens.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer(1024);
		Token token;

		result.append("[ ");
		while (hasMore()) {
			token = nextToken();
			if (token != null) result.append(token);
			if (hasMore()) result.append(", ");
		}
		result.append(" ]");
		return result.toString();
	}

	// Returns an empty vector when delim does not occur in str.
	public static Vector split(String str, String delim) {
		int pos;
		int beginPos = 0;
		Vector tokens = new Vector();
		while ((pos = str.indexOf(delim, beginPos)) != -1) {
			if (pos == beginPos) {
				tokens.addElement("");
			} else {
				tokens.addElement(str.substring(beginPos, pos));
			}
			beginPos = pos + delim.length();
		}
		// Appends the tail after the last delimiter. For example, "a,,b" split on "," gives "a",
		// "", "b", and "a," gives "a", "".
		if (tokens.size() >= 1) {
			tokens.addElement(str.substring(beginPos, str.length()));
		}
		return tokens;
	}
}
