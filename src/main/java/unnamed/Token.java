/*
 * One item of a TokenIterator; prints as its text.
 */
package unnamed;

public class Token {
	private final String text;

	public Token(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
