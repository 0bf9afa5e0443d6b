package unnamed;

/**
 * A zero-argument callback that does nothing. Share INSTANCE instead of creating new ones.
 */
public final class NoOpCallback
  extends yg0
  implements rf0
{
  public static final NoOpCallback INSTANCE = new NoOpCallback();
  
  @Override
  public Object b()
  {
    invoke();
    return wd0.a;
  }
  
  public NoOpCallback()
  {
    super(0);
  }
  
  public final void invoke() {}
}
