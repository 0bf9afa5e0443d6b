package unnamed;

import android.os.Bundle;

/**
 * Fragment driven by a presenter that receives its lifecycle: created in onCreate, then told of
 * start, resume, stop and detach.
 *
 * @param <P> the presenter
 */
public abstract class BaseFragment2<P extends LifecycleCallbacks> extends BaseFragment {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
    }
}
