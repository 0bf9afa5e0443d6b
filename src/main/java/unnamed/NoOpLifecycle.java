package unnamed;

/**
 * Implements every jm callback as a no-op, so it can stand in wherever a jm is required.
 */
public class NoOpLifecycle implements jm {

  @Override
  public void e() {
    // do nothing
  }

  @Override
  public void f() {
    // do nothing
  }

  @Override
  public void onStop() {
    // do nothing
  }
}
