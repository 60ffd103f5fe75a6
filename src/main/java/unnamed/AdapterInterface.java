/*
 * An adapter that collects IP addresses from the devices of a connection.
 */
package unnamed;

public interface AdapterInterface {

	AdapterResult collectIpAddresses();

	void setListeners(OutputListener listener, ProgressListener progressListener);
}
