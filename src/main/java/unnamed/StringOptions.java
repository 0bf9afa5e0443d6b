package unnamed;

/**
 * String values looked up by key, with a default for a missing key (StatsModel.make reads one stat
 * from it).
 */
public interface StringOptions {
    String getString(String key, String defaultValue);
}
