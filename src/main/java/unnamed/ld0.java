package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Calls the specified function [initializer] and returns a lazy value which caches
 * the result, using the specified synchronization [mode].
 */
public class ld0 {
    /**
     * Maps SYNCHRONIZED to sd0, PUBLICATION to rd0 and NONE to xd0; any other mode throws
     * NoWhenBranchMatchedException.
     */
    public static final <T> jd0<T> a(LazyMode mode, rf0<? extends T> initializer) {
        xg0.c(mode, "mode");
        xg0.c(initializer, "initializer");
        jd0 result;
        switch(mode) {
            case SYNCHRONIZED:
                result = new sd0<>(initializer, null, 2, null);
                break;
            case PUBLICATION:
                result = new rd0<>(initializer);
                break;
            case NONE:
                result = new xd0<>(initializer);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }


    /**
     * Calls the specified function [initializer]
     * and uses the SYNCHRONIZED mode.
     */
    public static final <T> jd0<T> b(rf0<? extends T> initializer) {
        xg0.c(initializer, "initializer");
        // Builds the same object as a(SYNCHRONIZED, initializer).
        return new sd0<>(initializer, null, 2, null);
    }
}
