/*
 * Logging contract with one method per level, each taking a tag and a message. All levels except
 * info also have a Throwable overload, and isLoggable answers for an int level.
 */
package unnamed;

public interface Logger {
    void debug(String tag, String message, Throwable throwable);

    void debug(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void info(String tag, String message);

    void verbose(String tag, String message);

    void verbose(String tag, String message, Throwable throwable);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    boolean isLoggable(int level);
}
