/*
 * Replaces each character that is neither a letter of any script nor an ASCII digit with an
 * underscore, so "a-b c" becomes "a_b_c".
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public final class NameSanitizerKt {
    public static final Regex nonAlphanumericRegex = new Regex("[^\\p{L}\\p{Digit}]");

    public static final String sanitizeName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        return nonAlphanumericRegex.replace(str, "_");
    }
}
