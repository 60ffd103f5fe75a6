/*
 * Base of the long-reach Ethernet switches. The models reach their device through the
 * connection's CLI; each model adds its ports, image and panel.
 */
package unnamed;

public abstract class AbstractLreSwitchDevice extends CommonSwitch {

	public AbstractLreSwitchDevice(ClusterData cluster, DeviceConnection coord) {
		super(cluster, coord);
	}

	public CliAccess getCli() {
		return device.getCli();
	}

	public DeviceMeta getSnmp() {
		return snmp;
	}

	/** Sizes the LED arrays for this switch and gives a BufferHolderImpl a fresh port data array. */
	protected void resetBuffer(BufferHolder bh) {
		sizeLedArrays(bh);
		if (bh instanceof BufferHolderImpl)
			((BufferHolderImpl) bh).data = createBuffer();
	}

	/** @return one byte for each port of this switch */
	protected byte[] createBuffer() {
		return new byte[getPortNames().size()];
	}
}
