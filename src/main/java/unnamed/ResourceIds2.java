/*
 * Static constants: an attribute resource id array with one element, and a default index of 0 into
 * it.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int defaultIndex;

    public static final int[] attrIds;

    static {
        int typeStringResIdsDefaultIndex = 0;

        defaultIndex = typeStringResIdsDefaultIndex;

        int[] typeStringResIds = {2130968848};

        attrIds = typeStringResIds;
    }
}
