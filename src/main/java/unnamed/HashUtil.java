/*
 * Folds hash codes with the multiply-by-31 scheme in int arithmetic, where overflow wraps
 * silently. The object variants map null to 0 and pass the codes to the combine methods, which
 * start from the first code plus 31.
 */
package unnamed;

import javax.annotation.Nullable;

// Same results as Arrays.hashCode over the given values.
public class HashUtil {
    /**
     * Example: combineHash(2, 3) = (2 + 31) * 31 + 3 = 1026.
     */
    public static int combineHash(int currentHash, int nextHash) {
        return (currentHash + 31) * 31 + nextHash;
    }

    /**
     * Same fold over six codes: each step multiplies the running value by 31 and adds the next
     * code.
     */
    public static int combineSixHashes(int currentHash, int nextHash1, int nextHash2, int nextHash3, int nextHash4, int nextHash5) {
        return (((((currentHash + 31) * 31 + nextHash1) * 31 + nextHash2) * 31 + nextHash3) * 31 + nextHash4) * 31 + nextHash5;
    }

    public static int hashObjects(@Nullable Object item1, @Nullable Object item2) {
        int hash1 = (item1 != null) ? item1.hashCode() : 0;
        int hash2 = (item2 != null) ? item2.hashCode() : 0;
        return combineHash(hash1, hash2);
    }

    public static int hashSixObjects(@Nullable Object item1, @Nullable Object item2, @Nullable Object item3, @Nullable Object item4, @Nullable Object item5, @Nullable Object item6) {
        int hash1 = (item1 != null) ? item1.hashCode() : 0;
        int hash2 = (item2 != null) ? item2.hashCode() : 0;
        int hash3 = (item3 != null) ? item3.hashCode() : 0;
        int hash4 = (item4 != null) ? item4.hashCode() : 0;
        int hash5 = (item5 != null) ? item5.hashCode() : 0;
        int hash6 = (item6 != null) ? item6.hashCode() : 0;
        return combineSixHashes(hash1, hash2, hash3, hash4, hash5, hash6);
    }
}
