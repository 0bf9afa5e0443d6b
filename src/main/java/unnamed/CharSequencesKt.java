/*
 * Null-checked helpers that read one character from a CharSequence: the last one, or the only one.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class CharSequencesKt {
    public static final char lastChar(CharSequence last) {
        Intrinsics.checkParameterIsNotNull(last, "$this$last");
        if (!(last.length() == 0)) {
            // getLastIndex is length minus one, so "abc" gives 'c'.
            return last.charAt(StringsKt.getLastIndex(last));
        }
        throw new NoSuchElementException("Char sequence is empty.");
    }

    public static final Character singleOrNull(CharSequence singleOrNull) {
        Intrinsics.checkParameterIsNotNull(singleOrNull, "$this$singleOrNull");
        // Any other length, including zero, returns null instead of throwing as lastChar does.
        if (singleOrNull.length() == 1) {
            return Character.valueOf(singleOrNull.charAt(0));
        }
        return null;
    }
}
