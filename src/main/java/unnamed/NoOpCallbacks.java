package unnamed;

/**
 * Implementation of {@link LifecycleCallbacks} whose methods do nothing.
 */
public class NoOpCallbacks implements LifecycleCallbacks {
  /**
   * Every callback is empty, so this can fill any LifecycleCallbacks slot.
   */
  @Override public void onStart() {
  }

  @Override public void onStop() {
  }

  @Override public void onDestroy() {
  }
  @Override public void onResume() {
  }
  @Override public void onDetach() {
  }
}
