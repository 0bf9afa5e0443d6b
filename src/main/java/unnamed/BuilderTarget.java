package unnamed;

/**
 * What a {@link BaseBuilder} builds into.
 */
public interface BuilderTarget {
}
