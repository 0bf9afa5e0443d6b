/*
 * Recycles byte arrays. put files each buffer into two lists, one kept sorted by length and one
 * kept in arrival order, and get hands back the shortest pooled buffer that is long enough, or a
 * new one. currentSize is the total length of pooled buffers. Every method that changes state is
 * synchronized, so both lists and the total change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {

    // Pooled buffers sorted by length
    public final List<byte[]> bySize;
    public final static Comparator<byte[]> BUF_COMPARATOR;
    // Pooled buffers, oldest first
    public final List<byte[]> insertionOrder;

    public int currentSize;

    public final int maxSize;

    public ByteArrayPool(int maxSize) {
        this.insertionOrder = new ArrayList<>();
        this.bySize = new ArrayList<>(64);
        this.currentSize = 0;
        this.maxSize = maxSize;
    }

    static {
        BUF_COMPARATOR = new Comparator<byte[]>() {
            @Override
            public int compare(byte[] lhs, byte[] rhs) {
                return lhs.length - rhs.length;
            }
        };
    }

    /**
     * The scan runs from the shortest buffer, so the first hit is the smallest fit, and it may be
     * longer than len. For example, len 100 with pooled lengths 64 and 256 returns the 256 array.
     */
    public synchronized byte[] get(int len) {
        for(int i = 0; i < this.bySize.size(); ++i) {
            byte[] buf = this.bySize.get(i);
            if(buf.length >= len) {
                this.currentSize -= buf.length;
                this.bySize.remove(i);
                this.insertionOrder.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void put(byte[] buf) {
        if(buf != null && buf.length <= this.maxSize) {
            this.insertionOrder.add(buf);
            // binarySearch returns -(insertion point)-1 when no buffer has the same length.
            // Flipping it keeps bySize ordered, e.g. -3 becomes 2.
            int pos = Collections.binarySearch(this.bySize, buf, BUF_COMPARATOR);
            if(pos < 0) {
                pos = -pos - 1;
            }
            this.bySize.add(pos, buf);
            this.currentSize += buf.length;
            this.trimToSize();
        }
    }

    // Drops the oldest buffers until the pool fits its limit
    public final synchronized void trimToSize() {
        while(this.currentSize > this.maxSize) {
            byte[] buf = this.insertionOrder.remove(0);
            this.bySize.remove(buf);
            this.currentSize -= buf.length;
        }
    }
}
