/*
 * Each override forwards one operation to the adapter. Removes pass start and count, inserts pass
 * the items at start, moves pass from and to, updates replace one item at start, focus dispatches
 * an index, and data changes notify the whole set. onBindItem and onRelease do nothing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Applies render operations to an {@link ItemListAdapter}.
 */
public class AdapterRenderer extends RenderTarget {
    public final ItemListAdapter adapter;

    public AdapterRenderer(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBindItem(CountingRequest<RowItem> op) {
    }

    @Override
    public void onBindHeader(RemoveOperation<RowItem> op) {
        adapter.removeItems(op.start, op.count);
    }

    @Override
    public void onBindFooter(InsertOperation<RowItem> op) {
        // The items are copied into a fresh ArrayList typed as ListItem, so the adapter receives a
        // new list rather than the operation's own list.
        adapter.addItems(op.start, new ArrayList<ListItem>(op.items));
    }

    @Override
    public void onBindState(MoveOperation<RowItem> op) {
        adapter.moveItem(op.from, op.to);
    }

    @Override
    public void onBindEmpty(UpdateOperation<RowItem> op) {
        adapter.replaceItem(op.start, op.item);
    }

    @Override
    public void onFocus(FocusOperation op) {
        adapter.dispatchPosition(op.index);
    }

    @Override
    public void onDataChanged(DataChangedOperation op) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRelease() {
    }
}
