package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.widget.swipe_view.SwipeButton;

/**
 * Action bar of a parcel (losend) order: the default bar, whose purchasing step confirms the pick-up
 * instead of the purchase.
 */
public final class LosendOrderActionsView extends DefaultOrderActionsView {

    public LosendOrderActionsView(Context context, TextView tvWarning, OrderModel order, OrderStatus2 status,
                                  Button receiveButton, SwipeButton swipeButton, Button rejectButton) {
        super(context, tvWarning, order, status, receiveButton, swipeButton, rejectButton);
    }

    @Override
    protected int confirmLabel() {
        return R.string.general_action_confirmPickedUp;
    }
}
