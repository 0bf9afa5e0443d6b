package unnamed;

public class ErrorSafeSubject<T> extends AbstractDataSource<T> {

  public static <T> ErrorSafeSubject<T> create() {
    return new ErrorSafeSubject<>();
  }

  /**
   * A null throwable is rejected before it can reach the base class's error state.
   */
  @Override
  public boolean setException(Throwable throwable) {
    Preconditions.checkNotNull(throwable);
    return super.setException(throwable);
  }
}
