/*
 * Orders disk cache entries by timestamp, oldest first, for use in eviction.
 */
package unnamed;

import com.facebook.cache.disk.DiskStorage;
import com.facebook.cache.disk.EntryEvictionComparator;
import com.facebook.cache.disk.EntryEvictionComparatorSupplier;

public class ComparatorProvider implements EntryEvictionComparatorSupplier {
    @Override
    public EntryEvictionComparator get() {
        return new EntryEvictionComparator() {
            @Override
            public int compare(DiskStorage.Entry entry1, DiskStorage.Entry entry2) {
                long time1 = entry1.getTimestamp();
                long time2 = entry2.getTimestamp();
                // Uses comparisons instead of subtracting, which would overflow int. Example:
                // timestamps 5 and 9 give -1.
                return time1 < time2 ? -1 : (time2 == time1 ? 0 : 1);
            }
        };
    }
}
