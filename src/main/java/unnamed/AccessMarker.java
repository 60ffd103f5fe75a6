/*
 * Marker argument of the package constructors that take it; its value is ignored.
 */
package unnamed;

interface AccessMarker {
}
