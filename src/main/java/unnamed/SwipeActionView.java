/*
 * Adds hideControls to OrderActionsView and provides, in DefaultImpls, static bodies that take the
 * view as their first argument. Each body null-checks its non-view arguments and forwards to an
 * OrderActionsViewHelper method. Several forward to helpers with different names: collapse to
 * showReadyState, expand to clearNoticeText, getPosition and getSize to getSwipeStateOn and
 * getSwipeStateOff, reset to disableSwipeButton, and the two animation setters to the countdown
 * and remaining-time text helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import lozi.loship_driver.widget.swipe_view.SwipeButton;

public interface SwipeActionView extends OrderActionsView {

    void hideControls();

    public final class DefaultImpls {
        /**
         * Only the wrapper is null-checked; the view argument is passed on unchecked.
         */
        public static void attachWrapper(SwipeActionView swipeActionView, LinearLayout linearLayout) {
            Intrinsics.checkParameterIsNotNull(linearLayout, "vwWrapper");
            OrderActionsView.OrderActionsViewHelper.addButtonsTo(swipeActionView, linearLayout);
        }

        /**
         * The four ints, the text and the drawable are forwarded in order; a null text or drawable
         * throws before any button is made.
         */
        public static Button addButton(SwipeActionView swipeActionView, int i, int i2, int i3, int i4, String str, Drawable drawable) {
            Intrinsics.checkParameterIsNotNull(str, "text");
            Intrinsics.checkParameterIsNotNull(drawable, "drawable");
            return OrderActionsView.OrderActionsViewHelper.createButton(swipeActionView, i, i2, i3, i4, str, drawable);
        }

        public static SwipeButton addSwipeButton(SwipeActionView swipeActionView, int i, int i2, int i3, String str) {
            Intrinsics.checkParameterIsNotNull(str, "text");
            return OrderActionsView.OrderActionsViewHelper.createSwipeButton(swipeActionView, i, i2, i3, str);
        }

        public static void collapse(SwipeActionView swipeActionView) {
            OrderActionsView.OrderActionsViewHelper.showReadyState(swipeActionView);
        }

        public static void expand(SwipeActionView swipeActionView) {
            OrderActionsView.OrderActionsViewHelper.clearNoticeText(swipeActionView);
        }

        public static int getPosition(SwipeActionView swipeActionView) {
            return OrderActionsView.OrderActionsViewHelper.getSwipeStateOn(swipeActionView);
        }

        public static int getSize(SwipeActionView swipeActionView) {
            return OrderActionsView.OrderActionsViewHelper.getSwipeStateOff(swipeActionView);
        }

        public static void reset(SwipeActionView swipeActionView) {
            OrderActionsView.OrderActionsViewHelper.disableSwipeButton(swipeActionView);
        }

        /**
         * The long is passed unchanged to showReceiveCountdownText.
         */
        public static void setAnimationDelay(SwipeActionView swipeActionView, long j) {
            OrderActionsView.OrderActionsViewHelper.showReceiveCountdownText(swipeActionView, j);
        }

        public static void setAnimationDuration(SwipeActionView swipeActionView, long j) {
            OrderActionsView.OrderActionsViewHelper.showRemainingTimeText(swipeActionView, j);
        }

        /**
         * Both listeners must be non-null; they are handed to bindListeners together.
         */
        public static void setOnButtonClick(SwipeActionView swipeActionView, View.OnClickListener onClickListener, StateChangeListener stateChangeListener) {
            Intrinsics.checkParameterIsNotNull(onClickListener, "callBack");
            Intrinsics.checkParameterIsNotNull(stateChangeListener, "stateChange");
            OrderActionsView.OrderActionsViewHelper.bindListeners(swipeActionView, onClickListener, stateChangeListener);
        }
    }
}
