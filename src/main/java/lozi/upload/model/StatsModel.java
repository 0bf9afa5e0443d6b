/*
 * Wraps a single statistic that is read as a string from a StringOptions map.
 */
package lozi.upload.model;

import unnamed.StringOptions;

public class StatsModel extends Model {

  public String value;

  /**
   * Passes "0" as the fallback for the key, and isNone treats that same value as no value.
   */
  public static StatsModel make(StringOptions map, String key) {

    StatsModel model = new StatsModel();
    model.value = map.getString(key, "0");
    return model;
  }

  public String getValue() {
    return value;
  }

  public boolean isNone() {
    return value.equals("0");
  }
}
