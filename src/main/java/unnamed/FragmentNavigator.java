package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a fragment into a container of an activity. A null manager or fragment does nothing.
 */
public class FragmentNavigator {
    public static void add(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager != null && fragment != null) {
            manager.beginTransaction().add(containerId, fragment).commit();
        }
    }

    public static void replace(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager != null && fragment != null) {
            manager.beginTransaction().replace(containerId, fragment).commit();
        }
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        replace(manager, fragment, containerId);
    }
}
