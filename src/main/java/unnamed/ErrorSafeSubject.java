/*
 * Data source that a caller can fail; setFailure rejects a null throwable through Preconditions
 * before passing it to AbstractDataSource.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.AbstractDataSource;

public class ErrorSafeSubject<T> extends AbstractDataSource<T> {

  public static <T> ErrorSafeSubject<T> create() {
    return new ErrorSafeSubject<>();
  }

  @Override
  public boolean setFailure(Throwable throwable) {
    Preconditions.checkNotNull(throwable);
    return super.setFailure(throwable);
  }
}
