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
                getLayoutManager().B2(position, 0);
            }
        });
        setAdapter(adapter);

        // items flagged by the adapter take the whole row
        getLayoutManager().d3(new GridLayoutManager.b() {
            @Override
            public int e(int position) {
                if (adapter.isItemEnabled(position)) {
                    return getLayoutManager().V2();
                } else {
                    return 1;
                }
            }
        });

        // set views source manager
        sourceManager = new ChainLoadListener();
        sourceManager.renderTo(new AdapterRenderer(adapter));

        // config event visible view
        l(new RecyclerView.s() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                super.b(recyclerView, dx, dy);
                LinearLayoutManager itemManager = getLayoutManager();

                int lastVisibleItem = itemManager.c2();
                sourceManager.onVisibleToItem(lastVisibleItem);

                int firstVisibleItem = itemManager.Z1();
                sourceManager.onFirstVisibleToItem(firstVisibleItem);
            }
        });
    }

    public void setOverScrollListener(OnScrollDirectionListener scrollListener) {
        getLayoutManager().setScrollListener(scrollListener);
    }

    public void setSpanAndOrientation(int spanCount, int orientation) {
        getLayoutManager().c3(spanCount);
        getLayoutManager().C2(orientation);
    }

    @Override
    public ItemListAdapter getAdapter() {
        return (ItemListAdapter) super.getAdapter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (automaticStart)
            sourceManager.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sourceManager.finish();
    }

    @Override
    public XGridLayoutManager getLayoutManager() {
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
