/*
 * Stores a key in column 0 and a value in column 1 of a ValueRow, with typed getters and a setter
 * for the value.
 */
package unnamed;

/**
 * string key and value pair for UI usage
 */
public final class StringPair extends ValueRow {
  /**
   * The marker argument is ignored.
   */
  StringPair(StringPairMarker marker, String key, String value) {
    this(key, value);
  }

  private StringPair(String key, String value) {
    super(new Object[] { key, value }, new int[1]);
  }

  /**
   * return value of this pair
   */
  public String getValue() {
    return (String) get(1);
  }

  /**
   * return key of this pair
   */
  public String getKey() {
    return (String) get(0);
  }

  /**
   * set value of this pair
   */
  public void setValue(String value) {
    set(1, value);
  }
}
