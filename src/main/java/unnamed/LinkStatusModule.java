/*
 * A stacking GBIC with two links of its own, each with a link LED that getLeds reads through the
 * CLI (two bytes of BufferHolder.gbic per module).
 */
package unnamed;

public class LinkStatusModule extends GbicModule {
}
