/*
 * Records a move from one position to another and, when built, hands itself to the target's
 * onBindState.
 */
package unnamed;

/**
 * The item at from moved to to.
 */
public class MoveOperation<RI extends RowItem> extends RenderOperation<RenderTarget> {
    public final int from;
    public final int to;

    public MoveOperation(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void build() {
        target.onBindState((MoveOperation) this);
    }
}
