/*
 * Manages the action controls for an order screen: a primary button, a secondary button, a swipe
 * button and a warning text, all held as mutable fields. Building views, binding listeners,
 * choosing colors and clearing the notice are handed to OrderActionsViewHelper, which receives
 * this object as its first argument. The state methods change which controls exist. resetState
 * installs reject and receive buttons, hideAllButtons installs report and confirm-meeting buttons,
 * and hideReceiveOrderButton replaces both buttons with a single swipe button. Several interface
 * callbacks have empty bodies, so calling them changes nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.widget.swipe_view.SwipeButton;

public final class OrderActionButtons implements OrderActionsView {
    /**
     * The state methods keep either the swipe button or the button pair. Installing buttons sets
     * this field to null, and installing the swipe button sets both buttons to null.
     */
    public SwipeButton swipeButton;
    public Button secondaryButton;
    public Button primaryButton;
    /**
     * Source of the button backgrounds loaded through ContextCompat in resetState and
     * setupReportOrderButtons.
     */
    public Context context;
    public TextView tvWarning;

    @Override
    public void addButtonsTo(LinearLayout vwWrapper) {
        // vwWrapper must be non-null; this check fails fast before the helper is reached.
        Intrinsics.checkParameterIsNotNull(vwWrapper, "vwWrapper");
        OrderActionsViewHelper.addButtonsTo( this,vwWrapper);
    }

    @Override
    public void showAllButtons() {
    }

    @Override
    public void hideAllButtons() {
        // Despite the name, this installs the report and confirm-meeting buttons instead of hiding
        // anything.
        this.setupReportOrderButtons();
    }

    @Override
    public void showReceiveOrderButton() {
    }

    @Override
    public void hideReceiveOrderButton() {
        // Builds a swipe button in the accent color with margins of 10 on both sides and the
        // confirm-customer-on-bike label, then drops both buttons.
        int accentColor = this.getAccentColor();
        String receiveText = AppResources2.getString2(R.string.general_action_loxe_confirm_customer_get_on_bike);
        Intrinsics.checkExpressionValueIsNotNull(receiveText, "Resources.getString(R.st…irm_customer_get_on_bike)");
        this.setSwipeButton(this.createSwipeButton(10, 10, accentColor, receiveText));
        this.setPrimaryButton((Button) null);
        this.setSecondaryButton((Button) null);
        // Runs after the fields are replaced, so the helper is handed this object in its new
        // state.
        this.hideActions();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void hideNotice() {
    }

    @Override
    public void resetState() {
        // Installs the gray reject button as secondary and the green receive button as primary,
        // then clears the swipe button and the notice.
        int color = this.getDefaultColor();
        String text = AppResources2.getString2(R.string.general_action_rejectOrder);
        Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…neral_action_rejectOrder)");
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_gray_radius);
        // A missing drawable makes throwNpe throw a NullPointerException; the throw null after it
        // only satisfies the compiler and is never reached.
        if (drawable != null) {
            this.setSecondaryButton(this.createButton(1, 16, 6, color, text, drawable));
            color = this.getAccentColor();
            text = AppResources2.getString2(R.string.general_action_receiveOrder);
            Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…eral_action_receiveOrder)");
            drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_green_radius);
            // If only this second drawable is missing, the secondary button has already been
            // replaced when the exception is thrown.
            if (drawable != null) {
                this.setPrimaryButton(this.createButton(2, 6, 16, color, text, drawable));
                this.setSwipeButton((SwipeButton) null);
                this.refreshLayout();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void showReceiveCountdown(long times) {
        OrderActionsViewHelper.showReceiveCountdownText(this, times);
    }

    @Override
    public Button getLeftButton() {
        // Left maps to the primary button and right to the secondary one.
        return this.primaryButton;
    }

    @Override
    public void showRemainingTime(long times) {
        OrderActionsViewHelper.showRemainingTimeText(this, times);
    }

    @Override
    public void setListeners(View.OnClickListener callback, StateChangeListener listener) {
        // Both arguments must be non-null; the checks fail with the names callBack and stateChange
        // before the helper binds anything.
        Intrinsics.checkParameterIsNotNull(callback, "callBack");
        Intrinsics.checkParameterIsNotNull(listener, "stateChange");
        OrderActionsViewHelper.bindListeners(this,callback, listener);
    }

    @Override
    public SwipeButton getSwipeButton() {
        return this.swipeButton;
    }

    @Override
    public Button getRightButton() {
        return this.secondaryButton;
    }

    @Override
    public TextView getNoticeView() {
        return this.tvWarning;
    }

    @Override
    public void clearNotice() {
        OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * Takes controls built elsewhere; the state methods may later replace any of them.
     */
    public OrderActionButtons(Context context, TextView tvWarning,
                              OrderModel mOrder, OrderStatus2 status, Button primaryButton,
                              SwipeButton swipeButton,
                              Button secondaryButton) {
        super();
        this.context = context;
        this.tvWarning = tvWarning;
        this.primaryButton = primaryButton;
        this.swipeButton = swipeButton;
        this.secondaryButton = secondaryButton;
    }

    public void hideActions() {
        OrderActionsViewHelper.disableSwipeButton(this);
    }

    /**
     * buttonType 1 is used for the secondary button and 2 for the primary. Their margins mirror
     * each other: 16 then 6 for the secondary, 6 then 16 for the primary. The outer edges get 16
     * and the gap between the buttons is 6 + 6 = 12.
     */
    public Button createButton(int buttonType, int startMargin, int endMargin, int color, String text, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        return OrderActionsViewHelper.createButton(this,buttonType, startMargin, endMargin, color, text, drawable);
    }

    public SwipeButton createSwipeButton(int startMargin, int endMargin, int color, String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        return OrderActionsViewHelper.createSwipeButton(this,startMargin, endMargin, color, text);
    }

    public int getDefaultColor() {
        // The default color comes from the helper's swipe-on state and the accent color, below,
        // from its swipe-off state.
        return OrderActionsViewHelper.getSwipeStateOn(this);
    }

    public int getAccentColor() {
        return OrderActionsViewHelper.getSwipeStateOff(this);
    }

    public void refreshLayout() {
        // Only clears the notice text through the helper.
        OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * These setters only store the reference and touch no view.
     */
    public void setSecondaryButton( Button button) {
        this.secondaryButton = button;
    }

    public void setPrimaryButton( Button button) {
        this.primaryButton = button;
    }

    public void setSwipeButton( SwipeButton button) {
        this.swipeButton = button;
    }

    /**
     * Same layout as resetState but with the report label and a blue confirm-meeting primary
     * button; hideAllButtons runs this.
     */
    public final void setupReportOrderButtons() {
        int color = this.getDefaultColor();
        String text = AppResources2.getString2(R.string.general_action_reportOrder);
        Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…neral_action_reportOrder)");
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_gray_radius);
        if (drawable != null) {
            this.setSecondaryButton(this.createButton(1, 16, 6, color, text, drawable));
            color = this.getAccentColor();
            text = AppResources2.getString2(R.string.general_action_loxe_confirm_meet_customer);
            Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…xe_confirm_meet_customer)");
            drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_blue_radius);
            if (drawable != null) {
                this.setPrimaryButton(this.createButton(2, 6, 16, color, text, drawable));
                this.setSwipeButton((SwipeButton) null);
                this.refreshLayout();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }

    }
}
