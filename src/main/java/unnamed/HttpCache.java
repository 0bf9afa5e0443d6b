/*
 * Key-value cache contract for HTTP responses. Entries are stored and fetched by string key, and
 * each carries the body, validator and timing needed to judge freshness.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.android.volley.Header;

public interface HttpCache {
    void clear();

    CacheEntry get(String str);

    void put(String str, CacheEntry entry);

    public static class CacheEntry {
        public byte[] data;
        public String etag;
        /**
         * Timestamps are compared with System.currentTimeMillis, so they are epoch milliseconds.
         */
        public long createdAt;
        public long expiresAt;
        public long staleAt;
        public List<Header> items;
        /**
         * Defaults to an immutable empty map, so assign a new map rather than putting into it.
         */
        public Map<String, String> headers = Collections.emptyMap();

        public boolean isExpired() {
            // Strictly earlier: with expiresAt 1000 and now 1000, the entry is not yet expired.
            return this.expiresAt < System.currentTimeMillis();
        }

        public boolean isStale() {
            return this.staleAt < System.currentTimeMillis();
        }
    }
}
