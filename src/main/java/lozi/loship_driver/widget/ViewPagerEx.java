/*
 * Shows pages that only code can change: swipes are blocked, and every setCurrentItem call jumps
 * without animation.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so callers never get an animated transition.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    // Disable scroll
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting and not consuming touches lets them pass to the children and parents
        // while the pager itself never drags.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
