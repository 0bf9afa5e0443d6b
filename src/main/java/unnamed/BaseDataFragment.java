/*
 * When finishing, it posts a DESTROY_VIEW event and removes its subscriber before the base
 * cleanup. On start it loads data only if shouldLoadData allows it.
 */
package unnamed;

public abstract class BaseDataFragment extends RefreshableNode {

    @Override
    public void onFinish() {
        EventBus.getInstance().post(new ImageSelectedEvent<Object>(this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        });
        removeSubscriber();
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldLoadData()) {
            invokeLoadData();
        }
    }
}
