/*
 * Extends the grid layout manager so that a listener hears when a vertical scroll asks for more
 * distance than the list can move. The listener is told whether the scroll ran past the end or the
 * start.
 */
package xxx.using.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnScrollDirectionListener;

public class XGridLayoutManager extends GridLayoutManager {

    public OnScrollDirectionListener scrollListener;

    public void setScrollListener(OnScrollDirectionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollRange = super.scrollVerticallyBy(dy, recycler, state);
        // The parent returns the distance it actually scrolled, so any remainder is overscroll.
        // For example, dy 30 with only 10 consumed gives 20, which means the end was hit; dy -30
        // with -10 consumed gives -20, which means the start was hit.
        int overscroll = dy - scrollRange;

        if (null != scrollListener) {
            if (overscroll > 0) {
                scrollListener.onOverScrollEnd();
            } else if (overscroll < 0) {
                scrollListener.onOverScrollStart();
            }
        }
        return scrollRange;
    }

    public XGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public XGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
