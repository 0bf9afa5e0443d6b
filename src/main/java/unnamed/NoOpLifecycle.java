package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Implements every jm callback as a no-op, so it can stand in wherever a jm is required.
 */
public class NoOpLifecycle implements LifecycleListener {

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void onDestroy() {
    // do nothing
  }

  @Override
  public void onStop() {
    // do nothing
  }
}
