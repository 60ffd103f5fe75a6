/*
 * Marker argument of StringPair's constructor; its value is ignored.
 */
package unnamed;

interface StringPairMarker {
}
