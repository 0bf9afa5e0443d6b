/*
 * Parses, serializes and copies values of type T, and supplies defaults.
 */
package unnamed;

public interface ValueConverter<T> {
    T defaultValue();

    T parseValue(String input);

    T parseName(String input);

    String serialize(T value);

    T copy(T value);
}
