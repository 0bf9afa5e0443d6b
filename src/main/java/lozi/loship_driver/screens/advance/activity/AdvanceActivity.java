/*
 * Shows whatever fragment AdvanceNavigator emits, replacing the container's content each time.
 * onCreate calls prepare, subscribes to fragmentChanges and only then calls start, so the listener
 * is in place when start runs. onDestroy disposes the subscription.
 */
package lozi.loship_driver.screens.advance.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.AdvanceNavigator;
import unnamed.FragmentUtils;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.FragmentNavigator;

public class AdvanceActivity extends BaseActivity {

    public CompositeDisposable disposables3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance);

        disposables3 = new CompositeDisposable();
        AdvanceNavigator.prepare();
        disposables3.add(AdvanceNavigator.fragmentChanges().subscribe(this::showFragment));
        AdvanceNavigator.start();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops delivery, so no later emission replaces a fragment on a destroyed
        // activity.
        disposables3.dispose();
        super.onDestroy();
    }

    private void showFragment(Fragment curFragment) throws Exception {
        FragmentNavigator.replace(getSupportFragmentManager(), curFragment, R.id.fragment_container);
    }
}
