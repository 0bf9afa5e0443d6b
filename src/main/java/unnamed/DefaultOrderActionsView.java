/*
 * Holds an order's action-bar widgets and switches the bar between three layouts by replacing the
 * button fields. resetState builds reject/receive, hideAllButtons builds report/confirm-bought,
 * and hideReceiveOrderButton builds a locked swipe. Each layout sets the fields it does not use to
 * null. Building, styling, binding listeners and adding to the wrapper are delegated to
 * OrderActionsViewHelper, which is handed this object. setListeners and addButtonsTo therefore act
 * on whatever the last layout call left in the fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.widget.swipe_view.SwipeButton;

/**
 * Action bar of a food/goods order (every service without its own bar): reject/receive while
 * assigning, report/confirm-bought while purchasing, a swipe to confirm the delivery.
 */
public class DefaultOrderActionsView implements OrderActionsView {
    /**
     * The context is used by button() to load drawables; the widget fields below are the bar's
     * current widgets and are replaced on each layout change.
     */
    public Context context;
    public TextView warningView;
    public Button receiveButton;
    public SwipeButton swipeButton;
    public Button rejectButton;

    public DefaultOrderActionsView(Context context, TextView tvWarning, OrderModel order, OrderStatus2 status,
                                   Button receiveButton, SwipeButton swipeButton, Button rejectButton) {
        this.context = context;
        this.warningView = tvWarning;
        this.receiveButton = receiveButton;
        this.swipeButton = swipeButton;
        this.rejectButton = rejectButton;
    }

    /** Label of the purchasing step's confirm button. */
    protected int confirmLabel() {
        // A subclass can return another string resource to rename the confirm-bought button that
        // hideAllButtons builds.
        return R.string.general_action_confirmBuyed;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public TextView getNoticeView() {
        return warningView;
    }

    @Override
    public Button getLeftButton() {
        // The left slot is the receive field (receive or confirm-bought), and the right slot is
        // the reject field (reject or report).
        return receiveButton;
    }

    @Override
    public Button getRightButton() {
        return rejectButton;
    }

    @Override
    public SwipeButton getSwipeButton() {
        return swipeButton;
    }

    @Override
    public void showReceiveCountdown(long remainingTime) {
        OrderActionsView.OrderActionsViewHelper.showReceiveCountdownText(this, remainingTime);
    }

    @Override
    public void showRemainingTime(long remainingTime) {
        OrderActionsView.OrderActionsViewHelper.showRemainingTimeText(this, remainingTime);
    }

    @Override
    public void clearNotice() {
        // clearNotice shows the helper's ready state rather than emptying the text; emptying the
        // text is hideNotice's job.
        OrderActionsView.OrderActionsViewHelper.showReadyState(this);
    }

    @Override
    public void hideNotice() {
        OrderActionsView.OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * Left empty: in this bar the receive button is created only by resetState and hideAllButtons.
     */
    @Override
    public void showReceiveOrderButton() {
    }

    /**
     * Delivering: only the swipe to confirm the delivery, locked until the countdown ends.
     */
    @Override
    public void hideReceiveOrderButton() {
        // The notice is made visible so the remaining-time text can show above the locked swipe.
        getNoticeView().setVisibility(View.VISIBLE);
        swipeButton = OrderActionsView.OrderActionsViewHelper.createSwipeButton(this, 10, 10,
                OrderActionsView.OrderActionsViewHelper.getSwipeStateOff(this),
                Resources.getString(R.string.general_action_confirmDeliveried));
        // Nulling both buttons leaves the swipe as the only widget the getters report, so later
        // helper calls see no buttons from the previous layout.
        receiveButton = null;
        rejectButton = null;
        OrderActionsView.OrderActionsViewHelper.disableSwipeButton(this);
    }

    @Override
    public void showAllButtons() {
        OrderActionsView.OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * Purchasing: report the order, or confirm the goods are bought.
     */
    @Override
    public void hideAllButtons() {
        // The report button gets weight 1 against the confirm button's 2, with outer margins of 16
        // and a gap of 6 + 6 between the two buttons.
        rejectButton = button(1, 16, 6, OrderActionsView.OrderActionsViewHelper.getSwipeStateOn(this),
                R.string.general_action_reportOrder, R.drawable.sl_gray_radius);
        receiveButton = button(2, 6, 16, OrderActionsView.OrderActionsViewHelper.getSwipeStateOff(this),
                confirmLabel(), R.drawable.sl_blue_radius);
        swipeButton = null;
        OrderActionsView.OrderActionsViewHelper.clearNoticeText(this);
    }

    /**
     * Assigning: reject or receive.
     */
    @Override
    public void resetState() {
        // Same geometry as the purchasing layout, with reject/receive labels and a green receive
        // button.
        rejectButton = button(1, 16, 6, OrderActionsView.OrderActionsViewHelper.getSwipeStateOn(this),
                R.string.general_action_rejectOrder, R.drawable.sl_gray_radius);
        receiveButton = button(2, 6, 16, OrderActionsView.OrderActionsViewHelper.getSwipeStateOff(this),
                R.string.general_action_receiveOrder, R.drawable.sl_green_radius);
        // Clearing the swipe means a bar coming back from delivering no longer reports a swipe to
        // the helper.
        swipeButton = null;
        OrderActionsView.OrderActionsViewHelper.clearNoticeText(this);
    }

    @Override
    public void setListeners(View.OnClickListener callBack, StateChangeListener stateChange) {
        OrderActionsView.OrderActionsViewHelper.bindListeners(this, callBack, stateChange);
    }

    @Override
    public void addButtonsTo(LinearLayout vwWrapper) {
        OrderActionsView.OrderActionsViewHelper.addButtonsTo(this, vwWrapper);
    }

    /**
     * Loads the background drawable through the stored context and the label through Resources,
     * then passes weight, margins and id unchanged to createButton.
     */
    public Button button(int weight, int marginLeft, int marginRight, int id, int textRes, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return OrderActionsView.OrderActionsViewHelper.createButton(this, weight, marginLeft, marginRight, id,
                Resources.getString(textRes), drawable);
    }
}
