/*
 * Static byte helpers: comparing ranges, checking bounds and throwing
 * ArrayIndexOutOfBoundsException, rethrowing checked throwables unchecked, and reversing byte
 * order.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Bytes {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Compares i3 bytes, starting at offset i in the first array and offset i2 in the second; a
     * length of zero returns true.
     */
    public static boolean rangeEquals(byte[] bytes, int i, byte[] bytes2, int i2, int i3) {
        for (int i4 = 0; i4 < i3; i4++) {
            if (bytes[i4 + i] != bytes2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long j, long j2, long j3) {
        // The OR is negative if either value is negative, and j - j2 < j3 rejects ranges past size
        // without computing j2 + j3.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(j), Long.valueOf(j2), Long.valueOf(j3)}));
        }
    }

    public static void sneakyRethrow(Throwable th) {
        throwUnchecked(th);
        // Unreachable, because throwUnchecked always throws; it lets callers write throw
        // sneakyRethrow(...).
        throw null;
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    public static <T extends Throwable> void throwUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static int reverseBytesInt(int i) {
        // Example: 0x11223344 becomes 0x44332211.
        return ((i << 24) & -16777216) | ((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    public static short reverseBytesShort(short s) {
        int i = s & 0xffff;
        // Example: 0x1234 becomes 0x3412.
        return (short) (((i << 8) & 65280) | ((65280 & i) >>> 8));
    }
}
