/*
 * Drives the action buttons for an order through the SwipeActionView interface, handing layout
 * work to its DefaultImpls helpers. Each state method builds the controls it needs with
 * createButton or createSwipeButton, stores them in primaryButton, secondaryButton or swipeButton,
 * nulls some of the fields it does not use, then expands the container through refreshLayout or
 * collapses it through clearNotice. The DefaultImpls helpers receive this object, whose getters
 * expose those fields, the notice view and the context. Button text comes from string resources
 * and backgrounds from drawables loaded with ContextCompat.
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

public final class OrderActionsView3 implements SwipeActionView {
    /**
     * Returned by getContext and used to load every button background.
     */
    public Context context;
    /**
     * Exposed as the notice view; its text is cleared in the constructor.
     */
    public TextView warningText;
    /**
     * getLeftButton returns this field and getRightButton returns secondaryButton, so left maps to
     * primary and right to secondary.
     */
    public Button primaryButton;
    public SwipeButton swipeButton;
    public Button secondaryButton;

    @Override
    public Button getRightButton() {
        return this.secondaryButton;
    }

    public void setPrimaryButton(Button button) {
        this.primaryButton = button;
    }

    public void setSwipeButton(SwipeButton button) {
        this.swipeButton = button;
    }

    public void setSecondaryButton(Button button) {
        this.secondaryButton = button;
    }

    /**
     * Single-button state: a blue confirm-receive primary button and no secondary button; the
     * swipe button field is left as it was before expanding.
     */
    public void showConfirmReceiveOnly() {
        int margin = this.getSecondMargin();
        String text = Resources.getString(R.string.lozat_button_title_confirm_receive);
        Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…on_title_confirm_receive)");
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_blue_radius);
        // ContextCompat.getDrawable may return null; Kotlin's non-null assertion turns that into a
        // NullPointerException before any field changes.
        if (drawable == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl…rawable.sl_blue_radius)!!");
            this.setPrimaryButton(this.createButton(1,16, 16, margin, text, drawable));
            this.setSecondaryButton(null);
            this.refreshLayout();
        }
    }

    @Override
    public void addButtonsTo(LinearLayout vwWrapper) {
        Intrinsics.checkParameterIsNotNull(vwWrapper, "vwWrapper");
        SwipeActionView.DefaultImpls.attachWrapper(this, vwWrapper);
    }

    @Override
    public void hideControls() {
        SwipeActionView.DefaultImpls.reset(this);
    }

    /**
     * Swipe state: a done swipe button replaces both regular buttons, and the container collapses
     * instead of expanding.
     */
    @Override
    public void hideReceiveOrderButton() {
        int margin = this.getSecondMargin();
        String text = Resources.getString(R.string.lozat_button_title_done);
        Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st….lozat_button_title_done)");
        this.setSwipeButton(this.createSwipeButton(10, 10, margin, text));
        this.setPrimaryButton(null);
        this.setSecondaryButton(null);
        this.clearNotice();
    }

    @Override
    public void showReceiveOrderButton() {
    }

    /**
     * Two-button state: a gray report-order button as secondary and a blue confirm button as
     * primary, with the swipe button removed.
     */
    @Override
    public void hideAllButtons() {
        int firstMargin = this.getFirstMargin();
        String firstText = Resources.getString(R.string.general_action_reportOrder);
        Intrinsics.checkExpressionValueIsNotNull(firstText, "Resources.getString(R.st…neral_action_reportOrder)");
        Drawable firstDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_gray_radius);
        // Same null handling as above; nothing has changed yet at this point.
        if (firstDrawable == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(firstDrawable, "ContextCompat.getDrawabl…rawable.sl_gray_radius)!!");
            this.setSecondaryButton(this.createButton(1,16, 6, firstMargin, firstText, firstDrawable));
            int secondMargin = this.getSecondMargin();
            String secondText = Resources.getString(R.string.lozat_button_title_confirm);
            Intrinsics.checkExpressionValueIsNotNull(secondText, "Resources.getString(R.st…zat_button_title_confirm)");
            Drawable secondDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_blue_radius);
            // A null here throws after secondaryButton has already been set.
            if (secondDrawable == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(secondDrawable, "ContextCompat.getDrawabl…rawable.sl_blue_radius)!!");
                this.setPrimaryButton(this.createButton(2,6, 16, secondMargin, secondText, secondDrawable));
                this.setSwipeButton(null);
                this.refreshLayout();
            }
        }
    }

    @Override
    public void showAllButtons() {
    }

    /**
     * Two-button state: a gray reject-order button as secondary and a green receive-order button
     * as primary, with the swipe button removed.
     */
    @Override
    public void resetState() {
        int firstMargin = this.getFirstMargin();
        String firstText = Resources.getString(R.string.general_action_rejectOrder);
        Intrinsics.checkExpressionValueIsNotNull(firstText, "Resources.getString(R.st…neral_action_rejectOrder)");
        Drawable firstDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_gray_radius);
        if (firstDrawable == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(firstDrawable, "ContextCompat.getDrawabl…rawable.sl_gray_radius)!!");
            this.setSecondaryButton(this.createButton(1,16, 6, firstMargin, firstText, firstDrawable));
            int secondMargin = this.getSecondMargin();
            String secondText = Resources.getString(R.string.general_action_receiveOrder);
            Intrinsics.checkExpressionValueIsNotNull(secondText, "Resources.getString(R.st…eral_action_receiveOrder)");
            Drawable secondDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_green_radius);
            if (secondDrawable == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(secondDrawable, "ContextCompat.getDrawabl…awable.sl_green_radius)!!");
                this.setPrimaryButton(this.createButton(2,6, 16, secondMargin, secondText, secondDrawable));
                this.setSwipeButton(null);
                this.refreshLayout();
            }
        }
    }

    /**
     * Collapses the container; hideReceiveOrderButton calls it after switching to the swipe
     * button.
     */
    public void clearNotice() {
        SwipeActionView.DefaultImpls.collapse(this);
    }

    @Override
    public void hideNotice() {
    }

    @Override
    public void showRemainingTime(long millis) {
        // Passes the time straight to setAnimationDuration; showReceiveCountdown likewise passes
        // its value to setAnimationDelay.
        SwipeActionView.DefaultImpls.setAnimationDuration(this, millis);
    }

    @Override
    public void showReceiveCountdown(long millis) {
        SwipeActionView.DefaultImpls.setAnimationDelay(this, millis);
    }

    @Override
    public void setListeners(View.OnClickListener callBack, StateChangeListener stateChange) {
        // Both listeners must be non-null; the Kotlin checks throw otherwise.
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Intrinsics.checkParameterIsNotNull(stateChange, "stateChange");
        SwipeActionView.DefaultImpls.setOnButtonClick(this, callBack, stateChange);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public TextView getNoticeView() {
        return this.warningText;
    }

    @Override
    public Button getLeftButton() {
        return this.primaryButton;
    }

    @Override
    public SwipeButton getSwipeButton() {
        return this.swipeButton;
    }

    /**
     * Arguments go to DefaultImpls.addButton in the same order; the caller stores the returned
     * button, which is why each state method wraps this call in a setter.
     */
    public Button createButton(int id, int weight, int corner, int ledMargin, String text, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        return SwipeActionView.DefaultImpls.addButton(this, id, weight, corner, ledMargin, text, drawable);
    }

    public SwipeButton createSwipeButton(int ledMargin, int rightMargin, int corner, String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        return SwipeActionView.DefaultImpls.addSwipeButton(this, ledMargin, rightMargin, corner, text);
    }

    /**
     * Value comes from DefaultImpls.getPosition, while getSecondMargin gives getSize; both are
     * fetched again on every call.
     */
    public int getFirstMargin() {
        return SwipeActionView.DefaultImpls.getPosition(this);
    }

    public int getSecondMargin() {
        return SwipeActionView.DefaultImpls.getSize(this);
    }

    public void refreshLayout() {
        SwipeActionView.DefaultImpls.expand(this);
    }

    /**
     * Disabled variant of the confirm-receive state: gray background, the primary button disabled
     * right after creation, and both the secondary and swipe buttons cleared, unlike
     * showConfirmReceiveOnly, which keeps the swipe button.
     */
    public void showConfirmReceiveState() {
        int margin = this.getSecondMargin();
        String text = Resources.getString(R.string.lozat_button_title_confirm_receive);
        Intrinsics.checkExpressionValueIsNotNull(text, "Resources.getString(R.st…on_title_confirm_receive)");
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.sl_gray_radius);
        if (drawable == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl…rawable.sl_gray_radius)!!");
            this.setPrimaryButton(this.createButton(1,16, 16, margin, text, drawable));
            Button button = this.getLeftButton();
            // getLeftButton returns whatever addButton produced, which this code does not check
            // for null.
            if (button != null) {
                button.setEnabled(false);
            }

            this.setSecondaryButton(null);
            this.setSwipeButton(null);
            this.refreshLayout();
        }
    }

    /**
     * context, tvWarning and mOrder must be non-null; the three button arguments may be null and
     * are stored as given until a state method replaces them.
     */
    public OrderActionsView3(Context context, TextView tvWarning, OrderModel mOrder, OrderStatus2 status, Button primaryButton, SwipeButton swipeButton, Button secondaryButton) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(tvWarning, "tvWarning");
        Intrinsics.checkParameterIsNotNull(mOrder, "mOrder");
        this.context = context;
        this.warningText = tvWarning;
        this.primaryButton = primaryButton;
        this.swipeButton = swipeButton;
        this.secondaryButton = secondaryButton;
        // Starts with no notice text.
        this.getNoticeView().setText("");
    }
}
