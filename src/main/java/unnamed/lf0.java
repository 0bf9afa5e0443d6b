/*
 * Computes where an arithmetic progression actually ends. b trims end back to the last value
 * reachable from start in whole steps. a and c supply the non-negative modular arithmetic that the
 * trimming needs.
 */
package unnamed;

/**
 * Helpers for computing the last element of an integer progression.
 */
public final class lf0 {
    
    /**
     * Gives (a mod c − b mod c) mod c, always in 0 to c−1; for example, a(10, 0, 3) = c(1 − 0, 3)
     * = 1.
     */
    public static final int a(int a, int b, int c) {
        return c(c(a, c) - c(b, c), c);
    }


    /**
     * For b(0, 10, 3), the result is 10 − a(10, 0, 3) = 9, the last of 0, 3, 6, 9. For b(10, 0,
     * −3), it is 0 + a(10, 0, 3) = 1, the last of 10, 7, 4, 1. An empty range returns end
     * unchanged.
     */
    public static final int b(int start, int end, int step) {
        {
            if (step > 0) {
                if (start < end) {
                    end -= a(end, start, step);
                }
            } else {
                if (step < 0) {
                    if (start > end) {
                        end += a(start, end, -step);
                    }
                } else {
                    throw (new IllegalArgumentException("Step is zero."));
                }
            }

            return end;
        }
    }


    public static final int c(int a, int b) {
        // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by b:
        // c(−1, 3) = 2. A b of 0 throws ArithmeticException.
        int remainder = a % b;
        return remainder < 0 ? remainder + b : remainder;
    }

}
