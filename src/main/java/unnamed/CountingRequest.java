/*
 * Keeps a running count: the constructor sets the starting value and accumulate adds each
 * RenderRange's count. build passes this request to its target's onBindItem.
 */
package unnamed;

public class CountingRequest<RI extends RowItem> extends BaseBuilder<ItemBinder> {

    public int count;

    public CountingRequest(final int count) {
        this.count = count;
    }

    @Override
    public void build() {
        target.onBindItem(this);
    }

    public int getCount() {
        return count;
    }

    public void accumulate(final RenderRange renderRange) {
        count += renderRange.getCount();
    }

}
