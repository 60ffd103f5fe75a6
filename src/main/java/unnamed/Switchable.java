/*
 * Marker type with no members; ToggleButton, a check box, implements it.
 */
package unnamed;

public interface Switchable {
}
