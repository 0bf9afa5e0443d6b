/*
 * Ties a presenter's lifecycle to the activity's: the subclass builds the presenter in onCreate,
 * and the start, stop and destroy events are then forwarded to it.
 */
package lozi.ship.common.activity;

import android.os.Bundle;

import unnamed.LifecycleCallbacks;

public abstract class BaseActivityMVP<P extends LifecycleCallbacks> extends BaseActivity {
    public P presenter;

    public abstract P createPresenter();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this line runs, and a new one is created on every onCreate
        // call.
        presenter = createPresenter();
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        // The presenter gets onDestroy before the superclass runs its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
