package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Makes a username from a full name: Latin letters and digits only, lower case, accents removed
 * ("Trần Văn Đức" gives "tranvanduc").
 */
public final class UsernameGenerator {
    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 30;

    private UsernameGenerator() {
    }

    /**
     * Null when fewer than MIN_LENGTH usable characters remain; longer results are cut to
     * MAX_LENGTH.
     */
    public static String generate(String fullName) {
        if (fullName == null) {
            return null;
        }
        String text = fullName.replace('đ', 'd').replace('Đ', 'D');
        text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        text = text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
        if (text.length() < MIN_LENGTH) {
            return null;
        }
        return text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
    }
}
