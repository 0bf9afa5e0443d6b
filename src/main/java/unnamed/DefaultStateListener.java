package unnamed;

/**
 * Starts the listener on activation. Deactivation leaves it running.
 */
public class DefaultStateListener implements StateListener {
  @Override
  public void onActivated(LifecycleListener listener) {
    listener.start();
  }

  @Override
  public void onDeactivated(LifecycleListener listener) {
    //nop
  }
}
