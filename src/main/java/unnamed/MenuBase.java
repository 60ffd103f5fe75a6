/*
 * The program's menu items, registered by path (">View>Refresh") with the class that handles
 * each, and built into the menu bar by CMS. Items live in one list shared by every MenuBase, in
 * the order they were added; the returned item takes its flags, access level, enabled state and
 * separator afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuBase {

	private static final List items = new ArrayList();

	public static List getItems() {
		return Collections.unmodifiableList(items);
	}

	public Item addMenuItem(String path, Class handler) {
		return addItem(path, handler, null, null);
	}

	public Item addMenuItem(String path, MenuProvider provider) {
		return addItem(path, null, null, null);
	}

	public Item addMenuItem(String path, Class handler, String keyOrIcon) {
		return addItem(path, handler, keyOrIcon);
	}

	public Item addMenuItem(String path, Class handler, String key, String icon) {
		return addItem(path, handler, key, icon);
	}

	public Item addItem(String path, Class handler) {
		return addItem(path, handler, null, null);
	}

	/** The one text is an icon file name when it ends in ".gif", else a key stroke. */
	public Item addItem(String path, Class handler, String keyOrIcon) {
		return keyOrIcon.endsWith(".gif") ? addItem(path, handler, null, keyOrIcon)
				: addItem(path, handler, keyOrIcon, null);
	}

	public Item addItem(String path, Class handler, String key, String icon) {
		Item item = new Item(path, handler, key, icon);
		synchronized (items) {
			items.add(item);
		}
		return item;
	}

	public static class Item {
		public final String path;
		public final Class handler;
		public final String key;
		public final String icon;
		private int flags;
		private int accessLevel;
		private boolean enabled = true;
		private boolean separatorBefore;

		Item(String path, Class handler, String key, String icon) {
			this.path = path;
			this.handler = handler;
			this.key = key;
			this.icon = icon;
		}

		public Item setFlags(int flags) {
			this.flags = flags;
			return this;
		}

		public int getFlags() {
			return flags;
		}

		/** Level 3 items change the device and need full access. */
		public Item setAccessLevel(int level) {
			accessLevel = level;
			return this;
		}

		public int getAccessLevel() {
			return accessLevel;
		}

		public Item setEnabledState(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public boolean getEnabledState() {
			return enabled;
		}

		public Item setSeparatorBefore(boolean separator) {
			separatorBefore = separator;
			return this;
		}

		public boolean hasSeparatorBefore() {
			return separatorBefore;
		}
	}
}
