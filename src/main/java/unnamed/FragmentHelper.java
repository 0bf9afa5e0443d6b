package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentHelper {

    public static void addFragment(m9 fragmentManager, Fragment fragment, int layoutId, String addedTab) {
        // Null manager or fragment makes this a silent no-op, and no transaction is created.
        if (fragmentManager != null && fragment != null) {
            final q9 FragmentTransaction = fragmentManager.a();
            FragmentTransaction.b(layoutId, fragment, addedTab);
            FragmentTransaction.d(null);
            FragmentTransaction.f();
        }
    }
    public static void removeFragment(m9 fragmentManager, Fragment fragment, int layoutId) {
        // Same null guard as addFragment.
        if (fragmentManager != null && fragment != null) {
            final q9 FragmentTransaction = fragmentManager.a();
            FragmentTransaction.k(layoutId, fragment);
            FragmentTransaction.g();
        }
    }
}
