/*
 * A version with a strict flag that decides whether it is supported. Any 1.0 version is never
 * supported. Strict versions must be compatible with 1.1.15, and lenient ones are supported only
 * for major 1 with a minor of 4 or lower.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticVersion extends Version {
    public static final SemanticVersion SUPPORTED = new SemanticVersion(1, 1, 15);
    public final boolean strict;

    static {
        new SemanticVersion();
    }

    public boolean isSupported() {
        if (this.getMajor() == 1 && this.getMinor() == 0) {
            return false;
        } else if (this.strict) {
            return this.isCompatibleWith(SUPPORTED);
        } else {
            boolean supported;
            // For example, lenient 1.3.0 is supported, but 1.5.0 and 2.0.0 are not.
            if (this.getMajor() == 1 && this.getMinor() <= 4) {
                supported = true;
            } else {
                supported = false;
            }

            return supported;
        }
    }

    public SemanticVersion(int... numbers) {
        this(numbers, false);
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

    public SemanticVersion(int[] versionArray, boolean strict) {
        // The numbers are copied, so later changes to the caller's array do not alter this
        // version.
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.checkNotNullParameter(versionArray, "versionArray");
        this.strict = strict;
    }
}
