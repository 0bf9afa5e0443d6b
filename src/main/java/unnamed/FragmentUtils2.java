/*
 * Gathers static keyboard helpers: hide and show go through the InputMethodManager, and
 * setupHideKeyboard walks a view tree so that touching anything but a text field hides the
 * keyboard. The touch setup reaches only the views present when it runs, so views added later get
 * no listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers and the app's typefaces ({@link #fonts}).
 */
public final class FragmentUtils2 {
    /**
     * Exposes the shared TextStyles object so callers can reach it through this class.
     */
    public static final TextStyles fonts = TextStyles.INSTANCE;

    /**
     * A null context or view does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hiding goes by the view's window token, and flag 0 hides the keyboard however it was
            // shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first so that the input method has a focused view to show for.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Touching any view of the activity that is not a text field hides the keyboard.
     */
    public static void setupHideKeyboard(Activity activity) {
        setupHideKeyboard(activity, activity.getWindow().getDecorView());
    }

    public static void setupHideKeyboard(final Activity activity, View view) {
        // Text fields get no listener, so touching one keeps the keyboard up.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(activity, v);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }
        // Recurses into every child. setOnTouchListener replaces any touch listener a view already
        // had.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupHideKeyboard(activity, group.getChildAt(i));
            }
        }
    }
}
