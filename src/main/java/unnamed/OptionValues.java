/*
 * The values a page hands to its OptionHandler on load and apply. The pages read their values from
 * their own fields, so it carries nothing more.
 */
package unnamed;

public class OptionValues {
}
