/*
 * A device's settings, kept as a plain properties file in the user's home (~/.cms), one file per
 * device and name. Every change is written to the file at once.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ConfigFile {

	private final File file;

	private final Properties values = new Properties();

	public ConfigFile(String vendor, CommonSwitch device, String name) throws ConfigException {
		file = new File(new File(System.getProperty("user.home"), ".cms"), name + "_" + vendor + ".properties");
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch (IOException e) {
				throw new ConfigException("Cannot read " + file + ": " + e.getMessage());
			}
		}
	}

	/** A missing key gives the empty string. */
	public String getValue(String key) {
		return getValue(key, "");
	}

	public String getValue(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public String getProperty(String key, String defaultValue) {
		return getValue(key, defaultValue);
	}

	public void putValue(String key, String value) {
		updateValue(key, value);
	}

	/** @return false when the file could not be written */
	public boolean updateValue(String key, String value) {
		return updateValues(new String[] {key}, new String[] {value});
	}

	public boolean updateValues(String[] keys, String[] newValues) {
		for (int i = 0; i < keys.length; i++)
			values.setProperty(keys[i], newValues[i]);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
			return true;
		} catch (IOException e) {
			Logger.getDefault().error("ConfigFile: cannot write " + file + ": " + e.getMessage());
			return false;
		}
	}
}
