package unnamed;

import java.util.Collection;

/**
 * A type parameter whose declared upper bounds are returned by getUpperBounds.
 */
public interface TypeParameterBounds extends tt0 {
    Collection<ut0> getUpperBounds();
}
