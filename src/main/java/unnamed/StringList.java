/*
 * A list of port names, as a span session row holds them.
 */
package unnamed;

import java.util.ArrayList;

public class StringList extends ArrayList {
	public StringList() {
	}

	public StringList(java.util.Collection items) {
		super(items);
	}
}
