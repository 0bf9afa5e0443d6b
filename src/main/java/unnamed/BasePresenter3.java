package unnamed;

/**
 * Presenter base that also takes the fragment lifecycle callbacks; each does nothing by default.
 */
public abstract class BasePresenter3<V> extends BasePresenter<V> implements LifecycleCallbacks {
    public BasePresenter3(Object view) {
        super(view);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
