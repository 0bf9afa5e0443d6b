package unnamed;

import com.facebook.common.internal.Preconditions;
import java.util.LinkedList;
import java.util.Queue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Keeps a queue of free values of one item size and counts the values that are currently in use.
 */
@NotThreadSafe
public class Bucket<V> {

  /**
   * What size each element of the bucket is.
   */
  public final int itemSize;
  /**
   * Upper limit for in-use plus free values together; zero is allowed, and then any value held or
   * free puts the bucket over its max.
   */
  public final int maxSize;
  public final Queue mFreeList;
  public int inUseCount;

  /**
   * When set, a value may only be released while the in-use count is positive.
   */
  public final boolean fixedBucket;

  /**
   * Fails on a non-positive item size or a negative max or in-use count; the free list always
   * starts empty.
   */
  public Bucket(int itemSize, int maxSize, int inUseCount, boolean fixedBucket) {
    Preconditions.checkState(itemSize > 0);
    Preconditions.checkState(maxSize >= 0);
    Preconditions.checkState(inUseCount >= 0);
    this.itemSize = itemSize;
    this.maxSize = maxSize;
    this.mFreeList = new LinkedList();
    this.inUseCount = inUseCount;
    this.fixedBucket = fixedBucket;
  }

  /**
   * Example: 3 in use, 2 free, max 4 gives 5 > 4, so over max; exactly 4 is not over.
   */
  public boolean isOverMax() {
    return (this.inUseCount + getFreeCount()) > this.maxSize;
  }

  @Nullable
  public V pollValue() {
    return (V) mFreeList.poll();
  }

  public void addValue(V value) {
    mFreeList.add(value);
  }

  public void incrementInUse() {
    this.inUseCount++;
  }

  public void decrementInUse() {
    // Fails rather than letting the count drop below zero.
    Preconditions.checkState(this.inUseCount > 0);
    this.inUseCount--;
  }

  /**
   * Gets the number of free items in this bucket that could be acquired.
   */
  public int getFreeCount() {
    return mFreeList.size();
  }

  /**
   * Increases the in-use count and returns the next value
   * available from the mFreeList, or null if there is no value
   */
  @Deprecated
  @Nullable
  public V acquire() {
    V value = pollValue();
    // The count only grows when a value was taken; an empty free list returns null and changes
    // nothing.
    if (value != null) {
      this.inUseCount++;
    }
    return value;
  }

  /**
   * Puts the value back into the free list; a non-fixed bucket only logs when nothing is in use.
   */
  public void release(V value) {
    Preconditions.checkNotNull(value);
    if (fixedBucket) {
      Preconditions.checkState(this.inUseCount > 0);
      this.inUseCount--;
      addValue(value);
    } else {
      // A non-fixed bucket with nothing in use logs and drops the value instead of failing, so it
      // is not added to the free list.
      if (this.inUseCount > 0) {
        this.inUseCount--;
        addValue(value);
      } else {
        Logger.errorMessageFormat(
                "BUCKET", "Tried to release value %s from an empty bucket!", value);
      }
    }
  }
}
