/*
 * Starts each listener on activation and does nothing on deactivation, so listeners are never
 * stopped here.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public class DefaultStateListener implements StateListener {
  @Override
  public void onActivated(LifecycleListener listener) {
    listener.onStart();
  }

  @Override
  public void onDeactivated(LifecycleListener listener) {
    //nop
  }
}
