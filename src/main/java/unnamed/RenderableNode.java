package unnamed;

/**
 * A rendered list that is a node of a {@link BaseLoadable}; starting and finishing do nothing
 * by default.
 */
public abstract class RenderableNode extends RenderItemList implements LoadNode {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
