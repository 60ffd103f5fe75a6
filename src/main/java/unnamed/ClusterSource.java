/*
 * Marker argument of ListRange's constructors: where the range's list came from; ignored.
 */
package unnamed;

interface ClusterSource {
}
