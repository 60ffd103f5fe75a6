/*
 * Wraps a ConfigFile that stores topology filter flags as the strings "true" and "false". load
 * attaches the file and writes default flags when none of the filter type keys has a value.
 * isOptionSet reads a flag back. updateFlags writes a batch of flags, either key by key or in one
 * updateValues call, depending on the owner.
 */
package unnamed;

public class DeviceConfig implements TopologyFilterTypes {

	public final String trueValue = "true";

	public final String falseValue = "false";

	public final String emptyValue = "";

	private ConfigFile config = null;

	private DeviceInfo owner;

	public DeviceConfig(DeviceInfo owner) {
		this.owner = owner;
	}

	public void load(ConfigFile config) {
		setConfig(config);
		boolean configNotExist = true;

		for (int i = 0; i < TopologyFilterTypes.filterTypeNames.length; i++) {
			if (config.getValue(TopologyFilterTypes.filterTypeNames[i]) != emptyValue) {
				configNotExist = false;
				break;
			}
		}

		// none of the filter keys is set: fall back to the defaults
		if (configNotExist) {
			setDefaults();
		}
	}

	/**
	 * A missing key reads as falseValue, and any value other than exactly "true" also yields
	 * false.
	 */
	public boolean isOptionSet(String key) {
		String result = config.getValue(key, falseValue);
		if (result.equals(trueValue)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets six filter keys to true. setConfig or load must run first, since config starts null.
	 */
	public void setDefaults() {
		config.putValue("IPPhone", trueValue);
		config.putValue("AP", trueValue);
		config.putValue("CPE", trueValue);
		config.putValue("Candidate", trueValue);
		config.putValue("Neighbor", trueValue);
		config.putValue("HName", trueValue);
	}

	/**
	 * Converts each boolean to "true" or "false", keeping the same index as in attributes, then
	 * writes them. attributes must not be longer than values.
	 */
	public boolean updateFlags(String attributes[], boolean values[]) {

		String value = "";

		boolean perKey = true;
		// Owners that use batch updates get a single updateValues call instead of one updateValue
		// call per key.
		if (owner.usesBatchUpdate()) {
			perKey = false;
		}

		boolean written = true;

		String mapping[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			if (values[i]) {
				value = trueValue;
			} else {
				value = falseValue;
			}

			mapping[i] = value;
		}

		if (perKey) {
			for (int i = 0; i < attributes.length; ++i) {
				// Each call overwrites written, so in this branch the result is that of the
				// last attribute, or true when attributes is empty.
				written = config.updateValue(attributes[i], mapping[i]);
			}
		} else {
			written = config.updateValues(attributes, mapping);
		}

		return written;
	}

	public void setConfig(ConfigFile config) {
		this.config = config;
	}
}
