/*
 * A port group of four fast Ethernet ports, numbered 1 to 4 in the given slot and each set to mode
 * 2, with an editor created on first request.
 */
package unnamed;

public class Module4Ports extends PortGroup {

    public Module4Ports(String name, int number, CommonSwitch dev) {
        super(name, number, dev);
        for (int i = 1; i < 5; ++i) {
            add(new FastEthernetPort(dev, number, i));
            get(i - 1).setMode(2);
        }
    }

    public DevicePalette getEditor() {
        if (editor == null)
            editor = new PortEditor(this);
        return editor;
    }

}
