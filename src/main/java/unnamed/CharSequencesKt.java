package unnamed;

import java.util.NoSuchElementException;

public class CharSequencesKt extends CharSequenceBase {
    /**
     * Throws NoSuchElementException on empty input rather than returning a placeholder char.
     */
    public static final char lastChar(CharSequence last) {
        xg0.c(last, "$this$last");
        if (!(last.length() == 0)) {
            return last.charAt(StringExtensionsKt.lastIndex(last));
        }
        throw new NoSuchElementException("Char sequence is empty.");
    }

    public static final Character singleOrNull(CharSequence singleOrNull) {
        xg0.c(singleOrNull, "$this$singleOrNull");
        // Null covers both empty and multi-char input.
        if (singleOrNull.length() == 1) {
            return Character.valueOf(singleOrNull.charAt(0));
        }
        return null;
    }
}
