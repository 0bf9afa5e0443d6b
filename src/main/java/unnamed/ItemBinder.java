/*
 * An abstract binder, typed by row item, that subclasses implement with one callback per item,
 * header, footer, state and empty case, plus a release hook.
 */
package unnamed;

public abstract class ItemBinder<RI extends RowItem> extends BaseBinder {
    public abstract void onBindItem(CountingRequest<RI> op);
    public abstract void onBindHeader(RemoveOperation<RI> op);
    public abstract void onBindFooter(InsertOperation<RI> op);
    public abstract void onBindState(MoveOperation<RI> op);
    public abstract void onBindEmpty(UpdateOperation<RI> op);

    public abstract void onRelease ();



}
