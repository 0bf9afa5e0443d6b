package unnamed;

/**
 * One change of a rendered list. It is attached to the target it applies to, then built.
 */
public abstract class RenderOperation<T extends BuilderTarget> extends BaseBuilder<T> {
    public RenderOperation<T> attach(T target) {
        setTarget(target);
        return this;
    }
}
