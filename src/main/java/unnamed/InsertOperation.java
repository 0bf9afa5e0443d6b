/*
 * Describes an insertion of render items from a start position; building it hands this operation
 * to the target's onBindFooter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items put in at a position.
 */
public class InsertOperation<RI extends RowItem> extends RenderOperation<RenderTarget> {
    public final int start;
    public final List<RenderItem> items;

    public InsertOperation(int start, RenderItem item) {
        this(start, Collections.singletonList(item));
    }

    public InsertOperation(int start, List<? extends RenderItem> items) {
        this.start = start;
        // The items are copied into a new list, so later changes to the caller's list do not alter
        // the operation.
        this.items = new ArrayList<>(items);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void build() {
        target.onBindFooter((InsertOperation) this);
    }
}
