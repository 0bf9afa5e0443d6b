/*
 * Adds and removes a full-size FrameLayout marked with TAG as a child of the given parent. Each
 * method finds the overlay by that tag, so show, isShown and hide must get the same parent to see
 * one another's overlay.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner laid over a whole screen while it loads. It takes the taps meant for the screen
 * below; a cancelable one goes away on a tap. Showing it twice keeps one.
 */
public final class LoadingOverlay {
    public static final String TAG = "LoadingOverlay";

    private LoadingOverlay() {
    }

    public static void show(Context context, ViewGroup parent, boolean cancelable) {
        // Also returns when an overlay is already under parent, so a second show adds nothing.
        if (context == null || parent == null || parent.findViewWithTag(TAG) != null) {
            return;
        }
        final FrameLayout overlay = new FrameLayout(context);
        overlay.setTag(TAG);
        // A clickable overlay consumes the taps, so the views under it get none.
        overlay.setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (cancelable) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent is read at tap time, and the null check covers an overlay already
                    // removed by hide.
                    ViewGroup owner = (ViewGroup) overlay.getParent();
                    if (owner != null) {
                        owner.removeView(overlay);
                    }
                }
            });
        }
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean isShown(ViewGroup parent) {
        return parent != null && parent.findViewWithTag(TAG) != null;
    }

    public static void hide(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        // findViewWithTag also searches deeper descendants, so hide removes a tagged view only if
        // it is a direct child.
        View overlay = parent.findViewWithTag(TAG);
        if (overlay != null) {
            parent.removeView(overlay);
        }
    }
}
