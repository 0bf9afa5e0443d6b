package unnamed;

/**
 * Base of the binders that render operations are applied to.
 */
public abstract class BaseBinder implements BuilderTarget {
}
