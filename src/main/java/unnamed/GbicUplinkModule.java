/*
 * A port group holding one fixed uplink port with port number -1 in the given slot, edited through
 * an uplink editor created on first request.
 */
package unnamed;

public class GbicUplinkModule extends PortGroup {

    public GbicUplinkModule(String name, int number, CommonSwitch dev) {
        super(name, number, dev);
        add(new FixedUplinkPort(dev, number, -1));
    }

    public DevicePalette getEditor() {
        if (editor == null)
            editor = new UplinkEditor(this);
        return editor;
    }

}
