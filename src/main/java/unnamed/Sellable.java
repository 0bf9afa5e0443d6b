package unnamed;

import java.util.List;

/**
 * Combines the priced, named and described contracts with availability and pins.
 */
public interface Sellable extends Priced, Named, Described, Copyable<Sellable> {
  boolean isAvailable();

  List<TypeParameterRef> getPins();
}
