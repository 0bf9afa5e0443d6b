/*
 * Keeps an ordered list of render items and turns each change into a render operation. Most
 * mutators first edit mRenderItems, then call onRenderItemsChanged to rebuild mRenderRange from 0
 * and the new size. They then build an operation, attach it to mRenderBoard and pass it to render.
 * Both replace overloads and invokeRenderFromCache combine clear with an insert at index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RenderItemList extends RenderListBase {
    private List<RenderItem> mRenderItems = new ArrayList<RenderItem>();

    public RenderItemList() {
        // Created here because every operation is attached to mRenderBoard before it is rendered.
        mRenderBoard = new RenderBoard();
    }

    @Override
    public void onFirstVisibleToItem(int position) {

    }

    @Override
    public void onVisibleToItem(int position) {

    }

    @Override
    public void doMapRenderRange() {
        // The range always spans the whole stored list, so 3 items give RenderRange(0, 3).
        mRenderRange = new RenderRange(0, mRenderItems.size());
    }

    public void append(RenderItem item) {
        // The size is read before adding, so it is the new item's index: with 3 items stored, the
        // insert is at 3.
        int size = mRenderItems.size();
        mRenderItems.add(item);
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new InsertOperation<>(size, item);
        op.attach(mRenderBoard);
        render(op);
    }

    public void insert(int start, RenderItem item) {
        mRenderItems.add(start, item);
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new InsertOperation<>(start, item);
        op.attach(mRenderBoard);
        render(op);
    }

    /**
     * This can render two operations: a remove of the old items, if there are any, then an insert
     * at 0.
     */
    public void replace(RenderItem item) {
        clear();
        insert(0, item);
    }

    public void remove(int start) {
        mRenderItems.remove(start);
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new RemoveOperation<>(start);
        op.attach(mRenderBoard);
        render(op);
    }

    /**
     * render again the items already stored
     *
     * @return true if there were items to render
     */
    public boolean invokeRenderFromCache() {
        if (mRenderItems.size() > 0) {
            // copy first, clear() empties the stored list
            replace(new ArrayList<RenderItem>(mRenderItems));
            return true;
        }
        return false;
    }

    /**
     * clear items, and set new
     *
     * @param renderItems items which will be set
     */
    public void replace(List<? extends RenderItem> renderItems) {
        clear();
        insert(0, renderItems);
    }

    /**
     * clear all items
     */
    public void clear() {
        int size = mRenderItems.size();
        // An empty list renders nothing, so replace on an empty list emits only the insert.
        if (size == 0) {
            return;
        }
        mRenderItems.clear();
        onRenderItemsChanged();
        // Built from 0 and the old count, so clearing 5 items gives RemoveOperation(0, 5).
        RenderOperation<RenderTarget> op = new RemoveOperation<>(0, size);
        op.attach(mRenderBoard);
        render(op);
    }

    /**
     * insert items to start
     *
     * @param start index
     * @param items items which will be inserted
     */
    public void insert(int start, List<? extends RenderItem> items) {
        // addAll throws when start is outside 0 to size, so no range update or operation happens
        // in that case.
        mRenderItems.addAll(start, items);
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new InsertOperation<>(start, items);
        op.attach(mRenderBoard);
        render(op);
    }

    /**
     * insert items to final
     *
     * @param items items which will be appended
     */
    public void append(List<? extends RenderItem> items) {
        int size = mRenderItems.size();
        mRenderItems.addAll(items);
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new InsertOperation<>(size, items);
        op.attach(mRenderBoard);
        render(op);
    }

    public boolean update(int start, RenderItem item) {
        // Indices at or past the end return false with no operation. A negative index reaches set
        // and throws. onRenderItemsChanged is not called because the size does not change.
        if (start >= mRenderItems.size()) {
            return false;
        }
        mRenderItems.set(start, item);
        RenderOperation<RenderTarget> op = new UpdateOperation<>(start, item);
        op.attach(mRenderBoard);
        render(op);
        return true;
    }

    /**
     * The item is removed before it is re-added, so to is an index in the list without it: moving
     * 0 to 2 in [a,b,c,d] gives [b,c,a,d].
     */
    public void move(int from, int to) {
        // The stored item is moved first, then a move operation is rendered.
        mRenderItems.add(to, mRenderItems.remove(from));
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new MoveOperation<>(from, to);
        op.attach(mRenderBoard);
        render(op);
    }

    @Override
    public int getRenderItemLength() {
        return mRenderItems.size();
    }

    /**
     * Re-renders the item at start without touching the stored list.
     */
    public void update(int start) {
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new UpdateOperation<>(start);
        op.attach(mRenderBoard);
        render(op);
    }

    /**
     * Only renders a focus request; the list and the range stay as they are.
     */
    public void focus(int index) {
        RenderOperation<RenderTarget> op = new FocusOperation<>(index);
        op.attach(mRenderBoard);
        render(op);
    }

    public void notifyDataChanged() {
        onRenderItemsChanged();
        RenderOperation<RenderTarget> op = new DataChangedOperation();
        op.attach(mRenderBoard);
        render(op);
    }

    public void notifyRenderItems() {
        if (mRenderItems.size() > 0) {
            onRenderItemsChanged();
            // Sends the whole stored list, unchanged, as one insert at 0.
            RenderOperation<RenderTarget> op = new InsertOperation<>(0, mRenderItems);
            op.attach(mRenderBoard);
            render(op);
        }
    }

    public void onRenderItemsChanged() {
        doMapRenderRange();
    }
}
