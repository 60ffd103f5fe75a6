/*
 * Supplies the entries of a menu whose items change while the program runs, such as Window and
 * Interaction Mode; an item registered with a null provider is a plain submenu.
 */
package unnamed;

public class MenuProvider {
}
