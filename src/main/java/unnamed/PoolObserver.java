/*
 * A callback interface for pool events: creation, reset, allocation, release, trimming, eviction
 * and free-size changes.
 */
package unnamed;

import com.facebook.imagepipeline.memory.BasePool;

public interface PoolObserver {
  void onFreeSizeChanged(int size);

  void onEvicted(int times);

  void onPoolCreated(BasePool pool);

  void onPoolReset();

  void onAllocated(int size);

  void onTrim();

  void onReleased(int size);
}
