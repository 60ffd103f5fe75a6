/*
 * The source of a page event: the field, table or button whose change or apply the page handles.
 */
package unnamed;

public interface Event {
}
