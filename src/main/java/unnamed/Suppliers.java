package unnamed;

import com.facebook.common.internal.Supplier;

public class Suppliers {

  /**
   * Wraps a fixed value in a Supplier whose get always returns that same value.
   */
  public static <T> Supplier<T> ofInstance(final T instance) {
    return new Supplier<T>() {
      @Override
      public T get() {
        return instance;
      }
    };
  }

}
