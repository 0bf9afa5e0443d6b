package unnamed;

/**
 * A list that renders its changes through its board. The range is the part of the list being
 * rendered; the visibility calls tell which items the user sees.
 */
public abstract class RenderListBase {
    public RenderBoard mRenderBoard;
    public RenderRange mRenderRange = new RenderRange(0, 0);

    public abstract void onFirstVisibleToItem(int position);

    public abstract void onVisibleToItem(int position);

    public abstract void doMapRenderRange();

    public abstract int getRenderItemLength();

    public RenderRange range() {
        return mRenderRange;
    }

    public void render(RenderOperation<RenderTarget> op) {
        op.build();
    }
}
