/*
 * Shows a switch with three states: on, off, and loading, in which a progress indicator takes the
 * toggle's place. The toggle cannot be clicked, so its state changes only through setChecked. Each
 * method checks the inflated children for null.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import lozi.loship_driver.R;

public final class ThreeStateSwitch extends RelativeLayout {

    public ToggleButton switchToggle;
    public View progressView;
    /**
     * When false, setChecked jumps the drawable straight to its new state instead of animating.
     */
    public boolean animationEnabled = true;

    public ThreeStateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_three_state_switch_layout, null);
        switchToggle = view.findViewById(R.id.sw_toggle);
        if (switchToggle != null) {
            // Made unclickable so taps do not flip the toggle on their own; the owner decides the
            // state.
            switchToggle.setClickable(false);
        }
        progressView = view.findViewById(R.id.progress_circular);
        addView(view);
    }

    public final boolean isChecked() {
        // Reports false when the layout has no toggle.
        return switchToggle != null ? switchToggle.isChecked() : false;
    }

    /**
     * Uses INVISIBLE rather than GONE, so switching between the progress view and the toggle keeps
     * the layout from shifting.
     */
    public final void setLoading(boolean loading) {
        if (progressView != null) {
            progressView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
        if (switchToggle != null) {
            switchToggle.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void setChecked(boolean checked) {
        if (switchToggle != null) {
            switchToggle.setChecked(checked);
            if (!animationEnabled) {
                // A bound state shows at once; only a tap's change animates.
                switchToggle.jumpDrawablesToCurrentState();
            }
        }
    }

    public final void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }
}
