package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A Resource wrapping a generic object.
 *
 * @param <T> The type of {@link Object} wrapped by this resource.
 */
public class ObjectResource<T> implements Resource<T> {
  public final T value;

  /**
   * Null is rejected up front, so getResourceClass can always call getClass.
   */
  public ObjectResource(T value) {
    Preconditions.checkNotNull(value);
    this.value = value;
  }

  /**
   * Size is always 1, whatever the object holds.
   */
  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<T> getResourceClass() {
    // Gives the runtime class, which may be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @Override
  public final T get() {
    return value;
  }
}
