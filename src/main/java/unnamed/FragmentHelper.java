package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId, String addedTab) {
        // Null manager or fragment makes this a silent no-op, and no transaction is created.
        if (fragmentManager != null && fragment != null) {
            final FragmentTransaction FragmentTransaction = fragmentManager.beginTransaction();
            FragmentTransaction.add(layoutId, fragment, addedTab);
            FragmentTransaction.addToBackStack(null);
            FragmentTransaction.commit();
        }
    }
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId) {
        addFragment(fragmentManager, fragment, layoutId, null);
    }

    /** The name the insurance screens call removeFragment's replace by. */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId) {
        removeFragment(fragmentManager, fragment, layoutId);
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId) {
        // Same null guard as addFragment.
        if (fragmentManager != null && fragment != null) {
            final FragmentTransaction FragmentTransaction = fragmentManager.beginTransaction();
            FragmentTransaction.replace(layoutId, fragment);
            FragmentTransaction.commitAllowingStateLoss();
        }
    }
}
