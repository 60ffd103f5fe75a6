/*
 * What an adapter collects from the devices of a connection.
 */
package unnamed;

public interface AdapterResult {
}
