/*
 * The metadata access of a device (CommonSwitch.getSnmp); the switches reach their devices only
 * through the CLI, so the models hold none.
 */
package unnamed;

public class DeviceMeta {
}
