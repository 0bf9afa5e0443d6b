/*
 * Converts Java strings to a byte array by casting each char, with no character encoding involved.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringsToBytes {
    // Concatenates the strings, keeping only the low byte of each char.
    public final static byte[] toBytes(String[] strings) {
        Intrinsics.checkParameterIsNotNull(strings, "strings");
        int length = 0;
        for (String s : strings) {
            length += s.length();
        }
        byte[] bytes = new byte[length];
        int i = 0;
        for (String s : strings) {
            char[] chars = s.toCharArray();
            for (char it : chars) {
                // The cast keeps the low 8 bits, so 'é' (0xE9) becomes -23 and any char from 0x100
                // upward loses its high byte. A null element throws, and an empty array gives an
                // empty result.
                bytes[i] = (byte) it;
                ++i;
            }
        }
        return bytes;
    }
}
