/*
 * Swaps the fragment shown in an activity's container, found by view id, for a new one in a single
 * support fragment manager transaction.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    public static final void replaceFragment(AppCompatActivity receiver, Fragment fragment, int id) {
        FragmentTransaction fragmentTransaction = receiver.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "supportFragmentManager.beginTransaction()");
        fragmentTransaction.replace(id, fragment);
        // commit schedules the change instead of applying it at once, and throws if the activity
        // has already saved its state.
        fragmentTransaction.commit();
    }
}
