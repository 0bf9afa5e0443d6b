/*
 * Holds the action controls of an order screen and rebuilds them as the order moves between
 * stages. The controls are a notice text, a left and a right button, a swipe button and a cancel
 * button. Most work goes to the shared OrderActionsViewHelper, which receives this object and
 * reaches the controls through its getters. resetState builds a reject/receive pair,
 * showReportAndConfirm builds a report/confirm pair, and hideReceiveOrderButton swaps the pair for
 * one swipe button. The setters only replace stored references, and controls are placed in a
 * layout through addButtonsTo.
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

public final class OrderActionsView2 implements OrderActionsView {
    public Context context;
    /**
     * Notice text, returned by getNoticeView for the helpers.
     */
    public TextView warningView;
    /**
     * Left button, returned by getLeftButton; rebuilt by resetState and showReportAndConfirm,
     * cleared by hideReceiveOrderButton.
     */
    public Button receiveButton;
    /**
     * Set by hideReceiveOrderButton; resetState and showReportAndConfirm set it to null, so after
     * any of these builders only the button pair or the swipe button is held.
     */
    public SwipeButton swipeButton;
    /**
     * Right button, returned by getRightButton; rebuilt and cleared together with the left button.
     */
    public Button rejectButton;
    /**
     * Never replaced after construction; most state changes hide it when it is present.
     */
    public Button cancelButton;

    /**
     * The order model is null-checked but, like the status, not kept. The buttons and the swipe
     * button are not checked and may be null.
     */
    public OrderActionsView2(Context context2, TextView textView, OrderModel orderModel, OrderStatus2 orderStatus, Button button, SwipeButton swipeButton2, Button button2, Button button3) {
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(textView, "tvWarning");
        Intrinsics.checkParameterIsNotNull(orderModel, "mOrder");
        this.context = context2;
        this.warningView = textView;
        this.receiveButton = button;
        this.swipeButton = swipeButton2;
        this.rejectButton = button2;
        this.cancelButton = button3;
    }

    @Override // unnamed.OrderActionsView
    public Context getContext() {
        return this.context;
    }

    @Override // unnamed.OrderActionsView
    public TextView getNoticeView() {
        return this.warningView;
    }

    @Override // unnamed.OrderActionsView
    public Button getLeftButton() {
        return this.receiveButton;
    }

    @Override // unnamed.OrderActionsView
    public SwipeButton getSwipeButton() {
        return this.swipeButton;
    }

    @Override // unnamed.OrderActionsView
    public Button getRightButton() {
        return this.rejectButton;
    }

    @Override // unnamed.OrderActionsView
    public void setListeners(View.OnClickListener callBack, StateChangeListener stateChange) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Intrinsics.checkParameterIsNotNull(stateChange, "stateChange");
        // Both listeners must be non-null; the helper attaches them using this object's getters.
        OrderActionsView.OrderActionsViewHelper.bindListeners(this, callBack, stateChange);
    }

    @Override // unnamed.OrderActionsView
    public void clearNotice() {
        OrderActionsView.OrderActionsViewHelper.showReadyState(this);
    }

    @Override // unnamed.OrderActionsView
    public void hideReceiveOrderButton() {
        // The notice stays shown while only the swipe button is offered.
        getNoticeView().setVisibility(View.VISIBLE);
        // The swipe button takes the receive color and the confirm-delivery text.
        int receiveColor = getReceiveColor();
        String string = AppResources.getString(R.string.general_action_confirmDeliveried);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…action_confirmDeliveried)");
        setSwipeButton(createSwipeButton(10, 10, receiveColor, string));
        // Clearing the pair leaves the swipe button as the only action.
        setReceiveButton(null);
        setRejectButton(null);
        Button cancelButton2 = this.cancelButton;
        if (cancelButton2 != null) {
            UiExtensionsKt.hide(cancelButton2);
        }
        // resetActions hands this object to the helper's disableSwipeButton, so the new swipe
        // button must already be stored.
        resetActions();
    }

    @Override // unnamed.OrderActionsView
    public void showReceiveOrderButton() {
    }

    @Override // unnamed.OrderActionsView
    public void resetState() {
        // Builds a gray reject button and a green receive button. The first three integers passed
        // to createActionButton are 1, 16, 6 for one button and 2, 6, 16 for the other.
        int rejectColor = getRejectColor();
        String string = AppResources.getString(R.string.general_action_rejectOrder);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…neral_action_rejectOrder)");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.sl_gray_radius);
        // ContextCompat.getDrawable can return null; that branch throws a NullPointerException via
        // throwNpe. If the green drawable is missing, the reject button has already been replaced.
        if (drawable != null) {
            Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl…rawable.sl_gray_radius)!!");
            setRejectButton(createActionButton(1, 16, 6, rejectColor, string, drawable));
            int receiveColor = getReceiveColor();
            String string2 = AppResources.getString(R.string.general_action_receiveOrder);
            Intrinsics.checkExpressionValueIsNotNull(string2, "Resources.getString(R.st…eral_action_receiveOrder)");
            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.sl_green_radius);
            if (drawable2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable2, "ContextCompat.getDrawabl…awable.sl_green_radius)!!");
                setReceiveButton(createActionButton(2, 6, 16, receiveColor, string2, drawable2));
                // Dropping the swipe button leaves only the pair.
                setSwipeButton(null);
                // hideButtons clears the notice text through the helper.
                hideButtons();
                Button cancelButton2 = this.cancelButton;
                if (cancelButton2 != null) {
                    UiExtensionsKt.hide(cancelButton2);
                    return;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override // unnamed.OrderActionsView
    public void showRemainingTime(long j) {
        // The remaining time is passed unchanged to the helper, which writes the text.
        OrderActionsView.OrderActionsViewHelper.showRemainingTimeText(this, j);
    }

    @Override // unnamed.OrderActionsView
    public void showReceiveCountdown(long j) {
        OrderActionsView.OrderActionsViewHelper.showReceiveCountdownText(this, j);
    }

    public void resetActions() {
        OrderActionsView.OrderActionsViewHelper.disableSwipeButton(this);
    }

    @Override // unnamed.OrderActionsView
    public void hideNotice() {
        // Only clears the notice text and hides the cancel button; the action buttons are left as
        // they are.
        hideButtons();
        Button cancelButton2 = this.cancelButton;
        if (cancelButton2 != null) {
            UiExtensionsKt.hide(cancelButton2);
        }
    }

    @Override // unnamed.OrderActionsView
    public void addButtonsTo(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "vwWrapper");
        OrderActionsView.OrderActionsViewHelper.addButtonsTo(this, linearLayout);
    }

    @Override // unnamed.OrderActionsView
    public void hideAllButtons() {
        // Rebuilds the controls as the report and confirm pair, which also drops any swipe button.
        // It then clears the notice text and hides the cancel button.
        showReportAndConfirm();
        hideButtons();
        Button cancelButton2 = this.cancelButton;
        if (cancelButton2 != null) {
            UiExtensionsKt.hide(cancelButton2);
        }
    }

    @Override // unnamed.OrderActionsView
    public void showAllButtons() {
        // Clears the notice text and hides the cancel button; no button is created or made visible
        // here.
        hideButtons();
        Button cancelButton2 = this.cancelButton;
        if (cancelButton2 != null) {
            UiExtensionsKt.hide(cancelButton2);
        }
    }

    /**
     * Builds a button through the helper from three integer settings, a text color, a label and a
     * background; the label and background must be non-null.
     */
    public Button createActionButton(int i, int i2, int i3, int i4, String str, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        return OrderActionsView.OrderActionsViewHelper.createButton(this, i, i2, i3, i4, str, drawable);
    }

    public SwipeButton createSwipeButton(int i, int i2, int i3, String str) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        return OrderActionsView.OrderActionsViewHelper.createSwipeButton(this, i, i2, i3, str);
    }

    /**
     * Reject and report buttons use the helper's swipe "on" color.
     */
    public int getRejectColor() {
        return OrderActionsView.OrderActionsViewHelper.getSwipeStateOn(this);
    }

    /**
     * Receive, confirm and swipe buttons use the helper's swipe "off" color.
     */
    public int getReceiveColor() {
        return OrderActionsView.OrderActionsViewHelper.getSwipeStateOff(this);
    }

    public void hideButtons() {
        OrderActionsView.OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * The setters only swap the stored reference and do not touch any layout the old view is in.
     */
    public void setReceiveButton(Button button) {
        this.receiveButton = button;
    }

    public void setRejectButton(Button button) {
        this.rejectButton = button;
    }

    public void setSwipeButton(SwipeButton swipeButton2) {
        this.swipeButton = swipeButton2;
    }

    /**
     * Works like resetState, but the labels are report and confirm-purchase and the confirm
     * background is blue. It leaves the notice text and the cancel button untouched. A missing
     * drawable throws, possibly after the report button is already stored.
     */
    public final void showReportAndConfirm() {
        int rejectColor = getRejectColor();
        String string = AppResources.getString(R.string.general_action_reportOrder);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…neral_action_reportOrder)");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.sl_gray_radius);
        if (drawable != null) {
            Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl…rawable.sl_gray_radius)!!");
            setRejectButton(createActionButton(1, 16, 6, rejectColor, string, drawable));
            int receiveColor = getReceiveColor();
            String string2 = AppResources.getString(R.string.general_action_confirmBuyed);
            Intrinsics.checkExpressionValueIsNotNull(string2, "Resources.getString(R.st…eral_action_confirmBuyed)");
            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.sl_blue_radius);
            if (drawable2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable2, "ContextCompat.getDrawabl…rawable.sl_blue_radius)!!");
                setReceiveButton(createActionButton(2, 6, 16, receiveColor, string2, drawable2));
                setSwipeButton(null);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
