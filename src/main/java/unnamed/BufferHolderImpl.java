/*
 * LEDs of a switch with per-port data beyond status, speed and duplex (e.g. the long-reach ports'
 * link data), held in data, one byte per port.
 */
package unnamed;

public class BufferHolderImpl extends BufferHolder {

	public byte[] data = new byte[0];
}
