package unnamed;

/**
 * The item at a position changed; item is the new one, or null when the item itself is kept.
 */
public class UpdateOperation<RI extends RowItem> extends RenderOperation<RenderTarget> {
    public final int start;
    public final RenderItem item;

    public UpdateOperation(int start) {
        this(start, null);
    }

    public UpdateOperation(int start, RenderItem item) {
        this.start = start;
        this.item = item;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void build() {
        target.onBindEmpty((UpdateOperation) this);
    }
}
