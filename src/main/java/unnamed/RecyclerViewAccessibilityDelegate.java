/*
 * An accessibility delegate for a RecyclerView. Each hook first runs the inherited k7 behaviour,
 * then passes the event, node info or action on to the list's layout manager. That hand-off is
 * skipped whenever isComputingLayout, which is the view's o0, returns true, or when no layout
 * manager is set. ItemDelegate does the same for item views, reaching the list and that check
 * through its owner.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends k7 {
    public final RecyclerView recyclerView;
    /**
     * One ItemDelegate is made per list delegate and handed out through getItemDelegate.
     */
    public final k7 itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemDelegate(this);
    }

    @Override
    public void d(View host, AccessibilityEvent event) {
        super.d(host, event);
        // The class name is set even when the layout manager step below is skipped.
        event.setClassName(RecyclerView.class.getName());
        // Unlike e and h, this uses the host passed in, not the stored recyclerView, and only when
        // the host is a RecyclerView.
        if (host instanceof RecyclerView && !this.isComputingLayout()) {
            RecyclerView rv = (RecyclerView)host;
            if (rv.getLayoutManager() != null) {
                rv.getLayoutManager().K0(event);
            }
        }

    }

    @Override
    public void e(View host, m8 info) {
        super.e(host, info);
        info.I(RecyclerView.class.getName());
        if (!this.isComputingLayout() && recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().M0(info);
        }

    }

    @Override
    public boolean h(View host, int action, Bundle args) {
        // Actions the superclass handles stop here; only the rest go to the layout manager's g1,
        // and false comes back whenever that step is skipped.
        if (super.h(host, action, args)) {
            return true;
        } else {
            return !this.isComputingLayout() && recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().g1(action, args) : false;
        }
    }

    public k7 getItemDelegate() {
        return this.itemDelegate;
    }

    public boolean isComputingLayout() {
        return this.recyclerView.o0();
    }

    /**
     * Delegate for the list's item views: the same k7 hooks, sent to the layout manager's O0 and
     * i1 with the item view as host.
     */
    public static class ItemDelegate extends k7 {
        public final RecyclerViewAccessibilityDelegate owner;

        public ItemDelegate(RecyclerViewAccessibilityDelegate owner) {
            this.owner = owner;
        }

        @Override
        public void e(View host, m8 info) {
            super.e(host, info);
            if (!this.owner.isComputingLayout() && this.owner.recyclerView.getLayoutManager() != null) {
                this.owner.recyclerView.getLayoutManager().O0(host, info);
            }

        }

        @Override
        public boolean h(View host, int action, Bundle args) {
            if (super.h(host, action, args)) {
                return true;
            } else {
                return !this.owner.isComputingLayout() && this.owner.recyclerView.getLayoutManager() != null ? this.owner.recyclerView.getLayoutManager().i1(host, action, args) : false;
            }
        }
    }
}
