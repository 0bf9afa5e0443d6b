/*
 * Inflates an action bar layout into this FrameLayout and sets it up from XML attributes: back
 * visibility and text, refresh visibility, and a title that, when non-empty, replaces the logo.
 * Taps on the back area, the notification area and the refresh icon all reach onClick, which
 * forwards each to its registered listener, if any. The refresh icon starts an endlessly repeating
 * rotation and sets spinning; stopSpinning only clears that flag, and the animator ends itself at
 * its next repeat. showNotificationCount swaps the back area for a notification badge.
 */
package lozi.loship_driver.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lozi.loship_driver.R;


public class ActionbarDriver extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public View contentView;
    public ImageView refreshButton;
    public View logoLayout;
    public NotiListener notiListener;
    public RelativeLayout notificationLayout;
    public TextView notificationCount;
    public RefreshListener refreshListener;
    public BackListener backListener;
    /**
     * Shared between onClick and the animator's repeat callback; while true, further refresh taps
     * do not call the listener again.
     */
    public boolean spinning = false;
    private ObjectAnimator refreshAnimator;

    public interface BackListener {
        void onBack();
    }

    public interface NotiListener {
        void onNotification();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public void setContentBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    /**
     * Does not stop the animation directly; the repeat callback sees the cleared flag at the end
     * of the current 1000 ms turn and ends the animator, so the icon finishes its turn first.
     */
    public void stopSpinning() {
        spinning = false;
    }

    public ActionbarDriver(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(inflateView(context, attrs));
    }

    /**
     * Shows the title view even for an empty string and hides the logo layout, whereas inflateView
     * keeps the logo when the title is empty.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        logoLayout.setVisibility(GONE);
    }

    public final View inflateView(Context context, AttributeSet attrs) {
        // Inflated with no parent, so layout parameters on the layout's root are not applied; the
        // constructor's addView then attaches it with FrameLayout defaults.
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_action_bar_layout, null);
        boolean refreshVisible = false;
        // getString returns null for an unset attribute, so title and backText may be null after
        // the read; TextUtils.isEmpty and the check below both treat null as empty.
        String title = "";
        boolean backVisible = false;
        String backText = "";
        if (attrs != null) {
            // attribute indices within R.styleable.DriverActionBar
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DriverActionBar);
            // Indices into R.styleable.DriverActionBar: 2 sets back visibility, 5 sets refresh
            // visibility, 1 is the title and 0 is the back text.
            backVisible = typedArray.getBoolean(2, false);
            refreshVisible = typedArray.getBoolean(5, false);
            title = typedArray.getString(1);
            backText = typedArray.getString(0);
            typedArray.recycle();
        }
        View backLayout = contentView.findViewById(R.id.lnl_back);
        backLayout.setVisibility(backVisible ? VISIBLE : GONE);
        logoLayout = contentView.findViewById(R.id.rll_logo);
        logoLayout.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        refreshButton = contentView.findViewById(R.id.img_refresh);
        refreshButton.setVisibility(refreshVisible ? VISIBLE : View.GONE);
        contentView.findViewById(R.id.img_logo).setVisibility(TextUtils.isEmpty(title) ? VISIBLE : View.GONE);
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        // Requires the lnl_back view to be a TextView whenever a back text is set, or this cast
        // throws ClassCastException.
        if (backText != null && !backText.isEmpty()) {
            ((TextView) backLayout).setText(backText);
        }
        notificationLayout = contentView.findViewById(R.id.rl_notification);
        notificationLayout.setVisibility(GONE);
        notificationCount = contentView.findViewById(R.id.tv_number_noti);
        notificationCount.setVisibility(GONE);
        notificationLayout.setOnClickListener(this);
        contentView.findViewById(R.id.lnl_back).setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        return contentView;
    }

    /**
     * Hides the back area to make room for the notification area; a count of 3 shows the badge
     * with "3", while 0 or any negative count hides the badge and clears its text.
     */
    public void showNotificationCount(int count) {
        contentView.findViewById(R.id.lnl_back).setVisibility(GONE);
        notificationLayout.setVisibility(VISIBLE);
        if (count > 0) {
            notificationCount.setVisibility(VISIBLE);
            notificationCount.setText(Integer.toString(count));
        } else {
            notificationCount.setVisibility(GONE);
            notificationCount.setText("");
        }
    }

    public void setRefreshVisible(boolean visible) {
        refreshButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh: {
                // Example: during a spin, stopSpinning followed by a tap before the next repeat
                // calls onRefresh again and sets spinning back to true, and the check below reuses
                // the still-running animator instead of starting a second one.
                if (refreshListener != null && !spinning) {
                    refreshListener.onRefresh();
                }
                spinning = true;
                if (refreshAnimator != null && refreshAnimator.isRunning()) {
                    break;
                }
                // One full turn per second, repeated until onAnimationRepeat finds spinning false
                // and ends it at 360 degrees.
                ObjectAnimator animation = ObjectAnimator.ofFloat(refreshButton, "rotation", 0, 360).setDuration(1000);
                animation.setRepeatCount(ObjectAnimator.INFINITE);
                animation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        if (!spinning) {
                            animation.end();
                        }
                    }
                });
                animation.start();
                refreshAnimator = animation;
                break;
            }
            case R.id.rl_notification: {
                if (notiListener != null) {
                    notiListener.onNotification();
                }
                break;
            }
            case R.id.lnl_back: {
                if (backListener != null) {
                    backListener.onBack();
                }
                break;
            }
        }
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setNotiListener(NotiListener notiListener) {
        this.notiListener = notiListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


}
