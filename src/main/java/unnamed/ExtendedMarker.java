package unnamed;

/**
 * Declares nothing beyond BaseMarker. It only marks the types that implement it.
 */
public interface ExtendedMarker extends BaseMarker {}
