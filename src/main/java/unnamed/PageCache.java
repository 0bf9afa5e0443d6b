/*
 * LRU cache of values keyed by a model plus a width and height, using pooled key objects so that a
 * lookup need not allocate a new key. get borrows a key and returns it to the shared pool right
 * after the lookup. put hands its key over to the cache, which returns it to the pool when that
 * entry is evicted.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public class PageCache<A, B> {

  public final LruCache<CacheKey<A>, B> cache;

  public PageCache(long maxSize) {
    cache = new LruCache<CacheKey<A>, B>(maxSize) {
      @Override public void onEntryEvicted(CacheKey<A> key, B b) {
        key.recycle();
      }
    };
  }

  public B get(A a, int width, int height) {
    CacheKey<A> key = CacheKey.obtain(a, width, height);
    B result = cache.get(key);
    key.recycle();
    return result;
  }

  public void put(A a, int width, int height, B b) {
    CacheKey key = CacheKey.obtain(a, width, height);
    cache.put(key, b);
  }

  public static final class CacheKey<A> {

    // Recycled keys, shared by all caches
    public static final Queue<CacheKey<?>> POOL = Util.createQueue(0);

    public int height;
    public int width;
    public A model;

    public static <A> CacheKey<A> obtain(A model, int width, int height) {
      CacheKey<A> result;
      synchronized (POOL) {
        result = (CacheKey<A>) POOL.poll();
      }
      // An empty pool gives a fresh key, and init overwrites every field, so a reused key carries
      // nothing over.
      if (result == null) {
        result = new CacheKey<>();
      }
      result.init(model, width, height);
      return result;
    }

    public final void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override public boolean equals(Object o) {
      if (o instanceof CacheKey) {
        CacheKey<A> target = (CacheKey<A>) o;
        // model must be non-null, because equals and hashCode call it directly.
        return target.width == width && target.height == height && model.equals(target.model);
      } else {
        return false;
      }
    }

    @Override public int hashCode() {
      // Example: height 2, width 3 and model hash 5 give 31*2+3 = 65, then 31*65+5 = 2020.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }
}
