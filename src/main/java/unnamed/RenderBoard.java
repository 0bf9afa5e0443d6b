/*
 * Fans each RenderTarget callback out to every registered target, in the order they were added, so
 * one list change reaches several renderers. The targets list is the only state; add and remove
 * change it between operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes every operation on to the targets it renders to, in the order they were added.
 */
public class RenderBoard extends RenderTarget {
    public final List<RenderTarget> targets = new ArrayList<>();

    public void addTarget(RenderTarget target) {
        // A target already in the list (by equals) is not added again, so it receives each
        // operation once.
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    /**
     * Removing a target that is not registered does nothing.
     */
    public void removeTarget(RenderTarget target) {
        targets.remove(target);
    }

    @Override
    public void onBindItem(CountingRequest<RowItem> op) {
        // The for-each iterates the live ArrayList, so a target must not add or remove targets
        // from inside a callback, or the iterator throws ConcurrentModificationException.
        for (RenderTarget target : targets) {
            target.onBindItem(op);
        }
    }

    @Override
    public void onBindHeader(RemoveOperation<RowItem> op) {
        for (RenderTarget target : targets) {
            target.onBindHeader(op);
        }
    }

    @Override
    public void onBindFooter(InsertOperation<RowItem> op) {
        for (RenderTarget target : targets) {
            target.onBindFooter(op);
        }
    }

    @Override
    public void onBindState(MoveOperation<RowItem> op) {
        for (RenderTarget target : targets) {
            target.onBindState(op);
        }
    }

    @Override
    public void onBindEmpty(UpdateOperation<RowItem> op) {
        for (RenderTarget target : targets) {
            target.onBindEmpty(op);
        }
    }

    @Override
    public void onFocus(FocusOperation op) {
        for (RenderTarget target : targets) {
            target.onFocus(op);
        }
    }

    @Override
    public void onDataChanged(DataChangedOperation op) {
        for (RenderTarget target : targets) {
            target.onDataChanged(op);
        }
    }

    @Override
    public void onRelease() {
        for (RenderTarget target : targets) {
            target.onRelease();
        }
    }
}
