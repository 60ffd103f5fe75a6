/*
 * A module type bound to one port; its editor is cached on the port itself rather than here, and
 * toString gives a fixed label.
 */
package unnamed;

public class GbicLxPortType extends GbicModule {

    public GbicLxPortType(Port port) {
        this.port = port;
    }

    public DevicePalette getEditor() {
        if (port.editor == null)
            port.editor = new GbicPalette(port);
        return port.editor;
    }

    public String toString() {
        return "GBIC-LX";
    }

}
