/*
 * Takes the output an adapter produces while it collects.
 */
package unnamed;

public interface OutputListener {
}
