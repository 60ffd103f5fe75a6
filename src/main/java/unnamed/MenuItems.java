/*
 * Registers the application's menu tree with MenuBase by path strings such as ">View>Refresh",
 * giving each item a handler class plus an optional key stroke and icon file name. Each handler
 * class is looked up by name the first time registerMenus needs it. It is then kept in a public
 * static field, so later calls reuse it. Items given a null class or provider are added here with
 * no handler class.
 */
package unnamed;

public class MenuItems extends MenuBase {

	/**
	 * Holds the handler class for Print... and stays null until registerMenus first loads it. The
	 * other static fields below follow the same pattern for their own menu items.
	 */
	public static Class printClass;

	public static Class refreshClass;

	public static Class frontPanelClass;

	public static Class arrangeClass;

	public static Class topologyClass;

	public static Class topologyOptionsClass;

	public static Class autoLayoutClass;

	public static Class saveLayoutClass;

	public static Class aboutClass;

	/**
	 * Looks the name up in this project's package, so callers need no try block; a class the
	 * project does not hold gives null, and its item is added with no handler class.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(MenuItems.class.getPackageName() + "." + className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public void registerMenus() {
		addMenuItem(">CMS>Page Setup...", (Class) null);
		addMenuItem(">CMS>Print Preview...", (Class) null);
		// The conditional assigns and returns in one expression, so the lookup by name runs only
		// while the field is still null.
		addMenuItem(">CMS>Print...",
				(printClass != null) ? printClass : (printClass = loadClass("ck")),
				"ctrl P", "print16.gif");
		addMenuItem(">CMS>Interaction Mode", (MenuProvider) null).setFlags(3);
		addMenuItem(">View>Refresh",
				(refreshClass != null) ? refreshClass : (refreshClass = loadClass("ClusterRefreshPage")),
				"reload.gif");
		addMenuItem(">View>Front Panel...",
				(frontPanelClass != null) ? frontPanelClass
						: (frontPanelClass = loadClass("FrontPanelView")),
				"Devicegroup_tree16.gif");
		addMenuItem(">View>Arrange Front Panel...",
				(arrangeClass != null) ? arrangeClass : (arrangeClass = loadClass("ArrangeFrontPanelView"))).setFlags(3);
		addMenuItem(">View>Topology...",
				(topologyClass != null) ? topologyClass : (topologyClass = loadClass("TopologyView")),
				"cbuilder.gif");
		addMenuItem(">View>Topology Options...",
				(topologyOptionsClass != null) ? topologyOptionsClass
						: (topologyOptionsClass = loadClass("TopologyOptionsPage")), "topo_optns.gif");
		addMenuItem(">View>Automatic Topology Layout",
				(autoLayoutClass != null) ? autoLayoutClass : (autoLayoutClass = loadClass("TopologyView")));
		addMenuItem(">View>Save Topology Layout",
				(saveLayoutClass != null) ? saveLayoutClass : (saveLayoutClass = loadClass("TopologyView")),
				"save_layout.gif").setFlags(3);
		addMenuItem(">Window", (MenuProvider) null);
		addMenuItem(">Help>Overview...", (Class) null);
		addMenuItem(">Help>What's New?...", (Class) null);
		addMenuItem(">Help>Help For Active Window...", null, "F1", "help16.gif");
		addMenuItem(">Help>Contents...", (Class) null);
		addMenuItem(">Help>Legend...", null, "legend16.gif");
		addMenuItem(">Help>About...", (aboutClass != null) ? aboutClass : (aboutClass = loadClass("AboutPage")));
	}
}
