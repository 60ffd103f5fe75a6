/*
 * A gigabit uplink that takes a GBIC module (or a fixed port type); the module is read from the
 * CLI by the models that have one and decides the port's extra link LEDs.
 */
package unnamed;

public class ComboPort extends GigabitPort {

	private GbicModule gbic;

	public ComboPort(CommonSwitch dev, int dev_slot, int port_no) {
		super(dev, dev_slot, port_no);
	}

	/** @return the module in this port, or null when it is empty */
	public GbicModule getGbic() {
		return gbic;
	}

	public void setModule(GbicModule module) {
		gbic = module;
	}
}
