/*
 * The module in a ComboPort, made by create from the type the CLI reports for that port (e.g.
 * "1000BaseSX", "1000BaseLX", "GigaStack"); an empty or "none" type means no module. Modules
 * compare by their toString text (CommonSwitch.equalsForGbic).
 */
package unnamed;

public class GbicModule {

	protected Port port;

	protected String type = "";

	public static GbicModule create(String type, ComboPort port) {
		String t = type == null ? "" : type.trim();
		if (t.length() == 0 || t.equalsIgnoreCase("none"))
			return null;
		GbicModule module;
		if (t.indexOf("LX") != -1 || t.indexOf("LH") != -1)
			module = new GbicLxPortType(port);
		else if (t.indexOf("GigaStack") != -1)
			module = new LinkStatusModule();
		else
			module = new GbicModule();
		module.port = port;
		module.type = t;
		return module;
	}

	public String toString() {
		return type;
	}
}
