/*
 * Inflates a second action bar layout into this FrameLayout, reading back and done visibility and
 * the title from the same DriverActionBar attributes; a non-empty title hides the logo and shows
 * the title text. The menu icon starts hidden until setVisibleMenu shows it. Taps on the back,
 * menu and done views reach onClick, which forwards each to its listener when one is set. The
 * remaining setters change visibility, the title or the back icon tint after inflation.
 */
package lozi.loship_driver.widget;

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
import lozi.ship.model.defination.BackPressMode;


public class ActionbarUser extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public View contentView;
    public ImageView menuButton;
    public View logoLayout;
    public MenuListener menuListener2;
    public ImageView backButton;
    public TextView doneView;
    public DoneListener doneListener;

    public BackListener backListener;

    public interface BackListener {
        void onBack();
    }

    public interface MenuListener {
        void onMenu();
    }

    public interface DoneListener {
        void onDone();
    }

    public ActionbarUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(inflateView(context, attrs));
    }

    /**
     * Inflated with no parent, so root layout parameters are ignored and the constructor's addView
     * gives it FrameLayout defaults; a null attribute set leaves back and done hidden and the
     * title empty.
     */
    public final View inflateView(Context context, AttributeSet attrs) {
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_action_bar_layout_loship, null);
        backButton = contentView.findViewById(R.id.img_back);
        boolean doneVisible = false;
        String title = "";
        boolean backVisible = false;
        if (attrs != null) {
            // attribute indices within R.styleable.DriverActionBar
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DriverActionBar);
            // Uses the same R.styleable.DriverActionBar indices as ActionbarDriver: 2 sets back
            // visibility, 3 sets done visibility, and 1 is the title.
            backVisible = typedArray.getBoolean(2, false);
            doneVisible = typedArray.getBoolean(3, false);
            typedArray.getBoolean(4, true);
            // An unset title attribute yields null here, which TextUtils.isEmpty below treats as
            // empty, so the logo stays visible.
            title = typedArray.getString(1);
            typedArray.recycle();
        }
        logoLayout = contentView.findViewById(R.id.rll_logo);
        backButton = contentView.findViewById(R.id.img_back);
        doneView = contentView.findViewById(R.id.tv_done);
        doneView.setVisibility(doneVisible ? VISIBLE : View.GONE);
        logoLayout.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        backButton.setVisibility(backVisible ? VISIBLE : View.GONE);
        contentView.findViewById(R.id.rll_logo).setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.img_logo).setVisibility(TextUtils.isEmpty(title) ? VISIBLE : View.GONE);
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        menuButton = contentView.findViewById(R.id.img_menu);
        // The menu starts hidden regardless of attributes; its click listener is attached now so
        // it works once setVisibleMenu(true) is called.
        menuButton.setVisibility(GONE);
        menuButton.setOnClickListener(this);
        contentView.findViewById(R.id.img_back).setOnClickListener(this);
        contentView.findViewById(R.id.tv_done).setOnClickListener(this);
        RelativeLayout backgroundToolbar = contentView.findViewById(R.id.rl_background_toolbar);
        return contentView;
    }

    /**
     * Always shows the title view and hides the logo layout, even for an empty string; inflateView
     * instead keeps the logo for an empty title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        logoLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                if (backListener != null) {
                    backListener.onBack();
                }
                break;
            }
            case R.id.img_menu: {
                if (menuListener2 != null) {
                    menuListener2.onMenu();
                }
                break;
            }
            case R.id.tv_done: {
                if (doneListener != null) {
                    doneListener.onDone();
                }
                break;
            }
        }

    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener2 = menuListener;
    }

    public void setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setVisibleMenu(boolean visible) {
        menuButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * true shows the done text; false hides it with GONE, so its layout space is released.
     */
    public void setVisibleDoneTitle(final boolean isUpdate) {
        if (isUpdate) {
            doneView.setVisibility(VISIBLE);
        } else {
            doneView.setVisibility(GONE);
        }
    }

    /**
     * Skips the tint when backButton is null; setColorTintIconBack below applies the same color
     * filter without that check.
     */
    public void setTintColorBackIcon(final int color) {
        if (backButton != null) {
            backButton.setColorFilter(color);
        }
    }

    public void setColorTintIconBack(final int color) {
        backButton.setColorFilter(color);
    }

    /**
     * HIDE uses INVISIBLE, so the button keeps its layout space; any BackPressMode value other
     * than HIDE or VISIBLE leaves visibility as it was.
     */
    public void setVisibleBackButton(final BackPressMode backPressMode) {
        switch (backPressMode) {
            case HIDE:
                backButton.setVisibility(INVISIBLE);
                break;
            case VISIBLE:
                backButton.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * Takes a string resource id, which TextView.setText resolves; like setTitle(String), it shows
     * the title and hides the logo layout.
     */
    public void setTitle(int title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        logoLayout.setVisibility(GONE);
    }
}
