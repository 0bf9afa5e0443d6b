/*
 * Carries a pool's size range, optional bucket sizes and item cap. The three-argument constructor
 * leaves maxItems at -1.
 */
package unnamed;

import android.util.SparseIntArray;
import com.facebook.common.internal.Preconditions;

import javax.annotation.Nullable;

/**
 * 池子的基本参数。
 *
 */
public class PoolParams {

    public final int minSize;
    public final int maxSize;
    public final int maxItems;
    public final SparseIntArray bucketSizes;

    public boolean frozen;

    public PoolParams(int minSize, int maxSize,
                      @Nullable SparseIntArray bucketSizes) {
        this(minSize, maxSize, bucketSizes, 0, Integer.MAX_VALUE, -1);
    }

    public PoolParams(int minSize, int maxSize,
                      @Nullable SparseIntArray bucketSizes,
                      int minBucketItems, int maxBucketItems, int maxItems) {
        // Throws IllegalStateException on a bad range: (0, 0) passes, while (5, 4) or a negative
        // minSize fails.
        Preconditions.checkState(minSize >= 0 && maxSize >= minSize);
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.bucketSizes = bucketSizes;
        this.maxItems = maxItems;
    }
}
