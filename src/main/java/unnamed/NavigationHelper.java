package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Leaves a screen without a result.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * A screen stacked over another goes back to it (which hears RESULT_CANCELED); the first
     * screen of its activity closes the activity.
     */
    public static void popBackCancel(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentExtKt.popBackCancel(fragment);
        } else {
            FragmentUtils2.hideKeyboard(fragment.getContext(), fragment.getView());
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
