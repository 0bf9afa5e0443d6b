package unnamed;

import java.util.regex.Pattern;

/**
 * What a form field must hold to be valid.
 */
public enum RegexType {
    /** Any text that is not blank. */
    STRING_NOT_EMPTY("(?s).*\\S.*"),
    /** A card or account number: 6 to 19 digits. */
    CARD_NUMBER("[0-9]{6,19}"),
    /** A person's name: letters, spaces, dots, hyphens and apostrophes, not blank. */
    NAME("(?=.*\\S)[\\p{L} .'-]+"),
    /** A phone number: 9 to 11 digits, with an optional leading +84 or 0. */
    PHONE("(\\+84|0)?[0-9]{9,10}"),
    /** A citizen card number: 9 or 12 digits. */
    CITIZEN_NUMBER("[0-9]{9}|[0-9]{12}");

    public final Pattern pattern;

    RegexType(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(CharSequence text) {
        return text != null && pattern.matcher(text).matches();
    }
}
