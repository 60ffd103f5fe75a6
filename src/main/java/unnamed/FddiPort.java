/*
 * A port named "FDDI" followed by its slot number, so slot 3 gives FDDI3 and port_no is not part
 * of the name; its editor is created on first use.
 */
package unnamed;

public class FddiPort extends Port {

    public FddiPort(CommonSwitch dev, int dev_slot, int port_no) {
        super(dev, dev_slot, port_no);
        name = new StringBuffer("FDDI").append(dev_slot).toString();
    }

    public DevicePalette getEditor() {
        if (editor == null)
            editor = new FddiEditor(this);
        return editor;
    }

}
