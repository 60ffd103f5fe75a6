/*
 * A menu item's handler that is not a page: CMS calls onMenuSelected with the item's path.
 */
package unnamed;

public interface MenuCommandHandler {

	void setStatus(String item, String status);

	Device findDevice(String name);

	boolean isEnabled(String item);

	void onMenuSelected(String item);
}
