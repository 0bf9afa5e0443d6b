/*
 * Base for list screens that show a presenter's data in a swipe-to-refresh RecyclerView fed by one
 * SectionedListManager. onCreate builds the manager and calls setupAdapter before any view exists,
 * and onCreateView then binds the views, a GridLayoutManager and the manager's adapter. A scroll
 * listener asks the presenter for more rows near the end, while showLoadMore and hideLoadMore add
 * and drop a loading row at the tail. The loading, refresh and scroll helpers use views that are
 * set only in onCreateView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_driver.R;
import android.os.Handler;
import android.os.Looper;

/**
 * The layout must contain swipe_refresh and recycler_view; onCreateView casts both without checks.
 */
public abstract class BaseCollectionFragment<P extends Presenter> extends BaseMvpFragment<P> implements BaseView2, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both are read once in onCreateView to build the layout manager, so set them before then; orientation 1
     * is vertical.
     */
    public int spanCount = 1;
    public int orientation = 1;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A single manager instance: recyclerManager and itemBinder point to this same object, as
     * swipeRefresh does to swipeRefreshLayout, so reassigning one field leaves its alias on the
     * old object.
     */
    public SectionedListManager adapter;
    public SectionedListManager recyclerManager;
    public SectionedListManager itemBinder;
    public SwipeRefreshLayout swipeRefresh;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * onCreateView passes false and this returns it unchanged, so pull-to-refresh starts disabled
     * unless a subclass overrides this or later calls setRefreshEnabled.
     */
    public boolean isRefreshEnabled(boolean z) {
        return z;
    }

    /**
     * Checked on every scroll event; overriding it to return false stops the scroll listener from
     * calling loadMore.
     */
    public boolean canLoadMore() {
        return true;
    }

    /**
     * Hook run at the end of onCreateView, after the recycler already has its layout manager,
     * scroll listener and adapter.
     */
    public void onContentViewCreated(View p0, ViewGroup p1, Bundle p2) {
    }

    /**
     * Called from onCreate right after the manager is built, so sections can be set up before any
     * view exists.
     */
    public abstract void setupAdapter();

    // Appends a loading item to the end of the list.
    private void addLoadMoreItem() {
        // This runs later through post, so it does nothing if the view or manager is gone by then.
        if (this.recyclerView != null) {
            SectionedListManager adapter = this.adapter;
            if (adapter != null) {
                adapter.getChanges().addItem(new LoadingItemAdapter());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so items added here stay in the manager when
        // the fragment's view is recreated.
        this.adapter = new SectionedListManager<>();
        this.recyclerManager = this.adapter;
        this.itemBinder = this.adapter;
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root is not attached to or sized against
        // container here.
        View rootView = inflater.inflate(getLayoutId(), null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        this.swipeRefresh = this.swipeRefreshLayout;
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        this.swipeRefreshLayout.setEnabled(isRefreshEnabled(false));
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext().getApplicationContext(), this.spanCount, this.orientation, false));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast holds only because onCreateView always installs a GridLayoutManager.
                LinearLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items and the last visible at position 17, 20 - 17 = 3 < 4 triggers
                // loadMore; lists of 3 or fewer never trigger. It fires on each qualifying scroll
                // event, so loadMore can be called many times in a row.
                if (BaseCollectionFragment.this.canLoadMore() && itemCount > 3 && itemCount - lastVisibleItem < 4) {
                    ((Presenter) BaseCollectionFragment.this.presenter).loadMore();
                }
            }
        });
        // The recycler is bound to the object returned by getChanges(), the same one that
        // addLoadMoreItem and hideLoadMore edit.
        this.recyclerView.setAdapter(this.adapter.getChanges());
        onContentViewCreated(rootView, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void showLoading() {
        // Calling this before onCreateView has run throws NullPointerException.
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        // Posting defers the insert until the recycler's current scroll or layout pass is over,
        // for example when loadMore was called from onScrolled.
        this.recyclerView.post(() -> addLoadMoreItem());
    }

    @Override
    public void hideLoadMore() {
        // Removes whatever row is last at this moment, relying on the loading row from
        // showLoadMore still being at the tail.
        this.adapter.getChanges().removeItem(this.adapter.getChanges().getItemCount() - 1);
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onRefresh() {
    }

    public void setRefreshEnabled(boolean enabled) {
        this.swipeRefreshLayout.setEnabled(enabled);
    }

    public int getLayoutId() {
        return R.layout.fragment_base_collection_layout;
    }

    public <T> void addItem(T item) {
        this.adapter.add(item);
    }

    /**
     * Empties the section registered under key.
     */
    public void hideKey(Object key) {
        this.adapter.remove(key);
    }

    public void scrollToPosition(int position) {
        this.recyclerView.smoothScrollToPosition(position);
    }
}
