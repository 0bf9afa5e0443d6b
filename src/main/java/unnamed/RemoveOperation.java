/*
 * Describes the removal of count rows from position start; build hands the operation to its
 * target's onBindHeader, which RenderTarget uses for removals.
 */
package unnamed;

/**
 * count items taken out from a position.
 */
public class RemoveOperation<RI extends RowItem> extends RenderOperation<RenderTarget> {
    public final int start;
    public final int count;

    /**
     * Removes one row: count defaults to 1.
     */
    public RemoveOperation(int start) {
        this(start, 1);
    }

    public RemoveOperation(int start, int count) {
        this.start = start;
        this.count = count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void build() {
        target.onBindHeader((RemoveOperation) this);
    }
}
