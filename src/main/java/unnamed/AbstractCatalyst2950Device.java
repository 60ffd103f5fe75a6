/*
 * Base of the 2950 series switches. The models reach their device through the
 * connection's CLI; each model adds its ports, image and panel.
 */
package unnamed;

public abstract class AbstractCatalyst2950Device extends CommonSwitch {

	public AbstractCatalyst2950Device(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
	}

	public CliAccess getCli() {
		return device.getCli();
	}

	public DeviceMeta getSnmp() {
		return snmp;
	}

	/** Adds count Fast Ethernet ports in pairs: odd numbers on the top row, even on the bottom. */
	protected void addPairedPorts(PortGroup fs, int count) {
		for (int i = 1; i <= count; ++i) {
			Port p = new FastEthernetPort(this, fs.getSlotNumber(), i);
			p.setMode(i % 2 == 1 ? 0 : 1);
			fs.add(p);
		}
	}

	/**
	 * Adds count GBIC uplinks numbered after the gigabit ports already in the group, each with its
	 * group position as interface index.
	 */
	protected void addComboPorts(PortGroup fs, int count) {
		int gigabit = 0;
		for (int i = 0; i < fs.getPorts().size(); ++i)
			if (fs.get(i) instanceof GigabitPort)
				gigabit++;
		for (int i = 1; i <= count; ++i) {
			Port cp = new ComboPort(this, fs.getSlotNumber(), gigabit + i);
			cp.setIfIndex(fs.getPorts().size());
			fs.add(cp);
		}
	}

	/**
	 * Sets the module of every combo port of slot 0 from the CLI's port types, whose entry 0 names
	 * the slot and entry i + 1 the port at group position i; a short answer leaves the modules.
	 */
	protected void assignGbicTypes() {
		String[] types = getCli().getPortTypes(serialNumber, 0);
		PortGroup pg = (PortGroup) slots.get(0);
		if (types == null || types.length < pg.getPorts().size() + 1) {
			log.log(getTypeName() + ": expected " + (pg.getPorts().size() + 1) + " port types, received "
					+ (types == null ? 0 : types.length) + " types.");
			return;
		}
		for (int i = 0; i < pg.getPorts().size(); ++i)
			if (pg.get(i) instanceof ComboPort)
				((ComboPort) pg.get(i)).setModule(GbicModule.create(types[i + 1], (ComboPort) pg.get(i)));
	}
}
