/*
 * The fixed (not replaceable) port type of a combo port, as on a model whose uplinks are built in.
 */
package unnamed;

public class ComboPortType extends GbicModule {

	public ComboPortType(Port port) {
		this.port = port;
		this.type = "Fixed";
	}
}
