package unnamed;

/**
 * Marker type with no members of its own beyond BaseMarker.
 */
public interface ModelMarker extends BaseMarker{}
