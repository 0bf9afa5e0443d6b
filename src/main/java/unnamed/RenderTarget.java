package unnamed;

/**
 * Receives the changes of a rendered list: inserts (onBindFooter), removals (onBindHeader),
 * updates (onBindEmpty), moves (onBindState), focus and whole-data changes.
 */
public abstract class RenderTarget extends ItemBinder<RowItem> {
    public void onFocus(FocusOperation op) {
    }

    public void onDataChanged(DataChangedOperation op) {
    }
}
