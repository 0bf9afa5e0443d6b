/*
 * Wraps fragment transactions: one way adds a fragment over a container and records it on the back
 * stack, the other swaps the container's content without a back-stack entry. Both silently do
 * nothing when the manager or the fragment is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId, String addedTab) {
        if (fragmentManager != null && fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(layoutId, fragment, addedTab);
            // The null argument leaves the back-stack entry unnamed; a back press pops this add
            // and shows what was underneath.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId) {
        addFragment(fragmentManager, fragment, layoutId, null);
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId) {
        if (fragmentManager != null && fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(layoutId, fragment);
            // Unlike commit(), this does not throw once the host's state is saved, but the change
            // can be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
