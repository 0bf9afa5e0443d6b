/*
 * Builds a grid list whose content comes from a ChainLoadListener source manager. The constructor
 * sets up the layout manager, the adapter, the full-row span rule and the source manager. The
 * source manager is bound to the same adapter. On every scroll, the first and last visible
 * positions are passed to the source manager. The source manager starts when the view is attached,
 * unless automatic start is off, and finishes when the view is detached.
 */
package xxx.using.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AdapterRenderer;
import unnamed.ChainLoadListener;
import unnamed.ItemListAdapter;
import unnamed.LoadCallback;
import unnamed.LoadNode;
import unnamed.OnScrollDirectionListener;

public class XRecyclerView extends RecyclerView {

    public ChainLoadListener sourceManager;
    /**
     * spanCount and orientation are only read once, in initView, during construction. Later
     * changes must go through setSpanAndOrientation.
     */
    public int spanCount = 2;
    public int orientation = VERTICAL;
    public boolean automaticStart = true;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setAutomaticStartSourceView(boolean automaticStart) {
        this.automaticStart = automaticStart;
    }

    public final void initView(Context context) {
        // set layout manager
        setLayoutManager(new XGridLayoutManager(context, spanCount, orientation, false));
        // set adapter
        final ItemListAdapter adapter = new ItemListAdapter(new ItemListAdapter.PositionListener() {
            @Override
            public void onItemPicked(int position) {
                // Moves the picked position to the start edge of the list, with no offset.
                getLayoutManager().scrollToPositionWithOffset(position, 0);
            }
        });
        setAdapter(adapter);

        // items flagged by the adapter take the whole row
        getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Flagged items take every column. With a span count of 2, a flagged item fills
                // its row, while other items sit two per row.
                if (adapter.isItemEnabled(position)) {
                    return getLayoutManager().getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        // set views source manager
        sourceManager = new ChainLoadListener();
        // The source manager renders into the same adapter that this view displays.
        sourceManager.renderTo(new AdapterRenderer(adapter));

        // config event visible view
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager itemManager = getLayoutManager();

                // On each scroll event, the last and first visible positions go to the source
                // manager. Either position can be NO_POSITION (-1) when no item is laid out.
                int lastVisibleItem = itemManager.findLastVisibleItemPosition();
                sourceManager.onVisibleToItem(lastVisibleItem);

                int firstVisibleItem = itemManager.findFirstVisibleItemPosition();
                sourceManager.onFirstVisibleToItem(firstVisibleItem);
            }
        });
    }

    public void setOverScrollListener(OnScrollDirectionListener scrollListener) {
        getLayoutManager().setScrollListener(scrollListener);
    }

    public void setSpanAndOrientation(int spanCount, int orientation) {
        // The span lookup reads getSpanCount on each call, so full-row items follow the new count.
        getLayoutManager().setSpanCount(spanCount);
        getLayoutManager().setOrientation(orientation);
    }

    @Override
    public ItemListAdapter getAdapter() {
        return (ItemListAdapter) super.getAdapter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag only matters if it is set before the view is attached.
        if (automaticStart)
            sourceManager.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // finish is called on every detach, even when start was skipped.
        sourceManager.finish();
    }

    @Override
    public XGridLayoutManager getLayoutManager() {
        // This cast, and the adapter cast above, hold only while the objects set in initView are
        // not replaced.
        return (XGridLayoutManager) super.getLayoutManager();
    }

    public void addSourceListener(LoadNode observer) {
        sourceManager.addListener(observer);
    }

    public void addSourceView(LoadCallback view) {
        sourceManager.addSource(view);
    }

    /**
     * Remove views source
     */
    public void removeSourceView(LoadCallback observer) {
        sourceManager.removeSource(observer);
    }

    public int getSourcesLength() {
        return sourceManager.getSourceCount();
    }
}
