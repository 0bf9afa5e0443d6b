package unnamed;

/**
 * Null-safe text clean-up for values typed by the user or sent by the server.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null gives ""; otherwise the text without surrounding whitespace.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
