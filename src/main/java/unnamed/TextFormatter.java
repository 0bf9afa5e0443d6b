package unnamed;

import java.util.Locale;

/**
 * Text input formatting.
 */
public final class TextFormatter {
    /**
     * Writes the first word in capitals: "word " gives "WORD "; the rest is left as it is.
     */
    public static String formatCapsLockWord(String text) {
        int end = text.indexOf(' ');
        if (end < 0) {
            end = text.length();
        }
        return text.substring(0, end).toUpperCase(Locale.getDefault()) + text.substring(end);
    }
}
