/*
 * Gives ItemBinder a listener whose six overridden callbacks have empty bodies, so binding header,
 * footer, state, empty or item operations, or releasing, does nothing.
 */
package unnamed;

public class EmptyOrderListener extends ItemBinder {
    @Override
    public void onBindFooter(InsertOperation f) {

    }

    @Override
    public void onBindState(MoveOperation s) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBindHeader(RemoveOperation h) {

    }
    @Override
    public void onBindEmpty(UpdateOperation e) {
    }

    @Override
    public void onBindItem(CountingRequest i) {

    }
}
