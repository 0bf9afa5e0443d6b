package unnamed;

/**
 * Any item may have changed.
 */
public class DataChangedOperation extends RenderOperation<RenderTarget> {
    @Override
    public void build() {
        target.onDataChanged(this);
    }
}
