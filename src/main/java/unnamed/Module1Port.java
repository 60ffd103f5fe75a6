/*
 * A port group holding a single uplink slot numbered 1 in the given slot, since the loop runs
 * once; its editor is created on first request.
 */
package unnamed;

public class Module1Port extends PortGroup {

    public Module1Port(String name, int number, CommonSwitch dev) {
        super(name, number, dev);
        for (int i = 1; i < 2; ++i)
            add(new UplinkSlot(dev, number, i));
    }

    public DevicePalette getEditor() {
        if (editor == null)
            editor = new ModuleEditor(this);
        return editor;
    }

}
