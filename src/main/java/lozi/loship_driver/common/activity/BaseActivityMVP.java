/*
 * Adds a presenter to BaseActivity: createPresenter runs in onCreate after the base setup, attach
 * runs on every onStart, and detach runs in onDestroy before the base teardown, with a second
 * disposable container disposed last.
 */
package lozi.loship_driver.common.activity;

import android.os.Bundle;

import unnamed.BaseView;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivityMVP<P extends BaseView> extends BaseActivity {
    public CompositeDisposable disposables2;
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables2 = new CompositeDisposable();
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
        disposables2.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach();
    }
}
