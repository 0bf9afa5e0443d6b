/*
 * Base Android activity on FragmentActivity; its two-argument onCreate override only passes both
 * bundles on to the superclass.
 */
package lozi.ship.common.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
