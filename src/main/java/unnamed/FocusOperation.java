package unnamed;

/**
 * Brings the item at index into view.
 */
public class FocusOperation<RI extends RowItem> extends RenderOperation<RenderTarget> {
    public final int index;

    public FocusOperation(int index) {
        this.index = index;
    }

    @Override
    public void build() {
        target.onFocus(this);
    }
}
