/*
 * Decides whether a span of text reads right to left. Heuristics classify characters with
 * Character.getDirectionality and return a code: 0 means RTL, 1 means LTR and 2 means undecided.
 * AbstractDirectionPolicy validates the span and, on an undecided result or when no heuristic is
 * set, falls back to isRtlContext. That fallback is fixed for FixedDirectionPolicy and comes from
 * the default locale for LocaleDirectionPolicy. LTR and RTL have no heuristic. The FIRST_STRONG
 * pair uses the first strong character and falls back to their fixed direction.
 */
package unnamed;

import java.util.Locale;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextUtilsCompat;
import java.nio.CharBuffer;

public final class TextDirectionPolicies {
    public static final TextDirectionHeuristicCompat LTR = new FixedDirectionPolicy(null, false);
    public static final TextDirectionHeuristicCompat RTL = new FixedDirectionPolicy(null, true);
    public static final TextDirectionHeuristicCompat FIRST_STRONG_LTR;
    public static final TextDirectionHeuristicCompat FIRST_STRONG_RTL;

    static {
        FirstStrongHeuristic firstStrong = FirstStrongHeuristic.INSTANCE;
        FIRST_STRONG_LTR = new FixedDirectionPolicy(firstStrong, false);
        FIRST_STRONG_RTL = new FixedDirectionPolicy(firstStrong, true);
        // Touches the remaining shared instances so they are initialized here.
        ContainsStrongHeuristic containsStrong = ContainsStrongHeuristic.INSTANCE;
        LocaleDirectionPolicy locale = LocaleDirectionPolicy.INSTANCE;
    }

    public static class FirstStrongHeuristic implements DirectionHeuristic {
        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override
        public int directionOf(CharSequence text, int start, int count) {
            int result = 2;
            int end = start + count;
            // Scanning stops at the first character that yields 0 or 1. Example: for "12 ab", the
            // digits and the space give 2, and 'a' gives 1, so the text is LTR.
            while (start < end && result == 2) {
                result = TextDirectionPolicies.toWeakFlag(Character.getDirectionality(text.charAt(start)));
                start++;
            }
            return result;
        }
    }

    public static class ContainsStrongHeuristic implements DirectionHeuristic {
        public static final ContainsStrongHeuristic INSTANCE = new ContainsStrongHeuristic(true);
        /**
         * When true, any RTL character decides at once (0), and LTR characters only make 1 the
         * final answer. When false, the roles are swapped.
         */
        public final boolean ltr;

        public ContainsStrongHeuristic(boolean ltr) {
            this.ltr = ltr;
        }

        @Override
        public int directionOf(CharSequence text, int start, int count) {
            boolean haveStrong = false;
            int end = start + count;
            for (int i = start; i < end; i++) {
                int isLtr = TextDirectionPolicies.toStrongFlag(Character.getDirectionality(text.charAt(i)));
                if (isLtr == 0) {
                    if (this.ltr) {
                        return 0;
                    }
                    haveStrong = true;
                } else if (isLtr == 1) {
                    if (this.ltr) {
                        haveStrong = true;
                    } else {
                        return 1;
                    }
                }
            }
            // A span with no strong character at all stays undecided (2).
            if (haveStrong) {
                return this.ltr ? 1 : 0;
            } else {
                return 2;
            }
        }
    }

    public interface DirectionHeuristic {
        int directionOf(CharSequence charSequence, int i, int i2);
    }

    public static abstract class AbstractDirectionPolicy implements TextDirectionHeuristicCompat {
        public final DirectionHeuristic heuristic;

        public abstract boolean isRtlContext();

        public AbstractDirectionPolicy(DirectionHeuristic heuristic) {
            this.heuristic = heuristic;
        }

        @Override
        public boolean isRtl(char[] array, int start, int count) {
            return isRtl(CharBuffer.wrap(array), start, count);
        }

        @Override
        public boolean isRtl(CharSequence text, int start, int count) {
            // Rejects null text, negative values and spans past the end. Example: length 5, start
            // 3 and count 3 gives 5 - 3 = 2 < 3, so it throws.
            if (text == null || start < 0 || count < 0 || text.length() - count < start) {
                throw new IllegalArgumentException();
            } else if (this.heuristic == null) {
                return isRtlContext();
            } else {
                return resolveRtl(text, start, count);
            }
        }

        public final boolean resolveRtl(CharSequence cs, int start, int count) {
            // Any code other than 0 or 1 defers to the policy's context direction.
            switch (this.heuristic.directionOf(cs, start, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isRtlContext();
            }
        }
    }

    public static class FixedDirectionPolicy extends AbstractDirectionPolicy {
        public final boolean rtl;

        public FixedDirectionPolicy(DirectionHeuristic heuristic, boolean rtl) {
            super(heuristic);
            this.rtl = rtl;
        }

        @Override
        public boolean isRtlContext() {
            return this.rtl;
        }
    }

    public static class LocaleDirectionPolicy extends AbstractDirectionPolicy {
        public static final LocaleDirectionPolicy INSTANCE = new LocaleDirectionPolicy();

        public LocaleDirectionPolicy() {
            super(null);
        }

        @Override
        public boolean isRtlContext() {
            // A layout direction of 1 from getLayoutDirectionFromLocale is RTL, so the answer
            // follows Locale.getDefault() each time it is called.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                return true;
            }
            return false;
        }
    }

    /**
     * Maps LEFT_TO_RIGHT (0) and the LRE/LRO embeddings (14, 15) to 1, and RIGHT_TO_LEFT,
     * RIGHT_TO_LEFT_ARABIC (1, 2) and RLE/RLO (16, 17) to 0. Every other class, such as digits or
     * spaces, maps to 2.
     */
    public static int toWeakFlag(int dir) {
        switch (dir) {
            case 0:
            case 14:
            case 15:
                return 1;
            case 1:
            case 2:
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Like toWeakFlag, but embedding and override characters count as undecided.
     */
    public static int toStrongFlag(int dir) {
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }
}
