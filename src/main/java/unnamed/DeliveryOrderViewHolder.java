/*
 * Holds direct references to the views of one delivery order row, so a binder can fill them and
 * show or hide them without looking them up again. The constructor finds each view once by its
 * resource id in the row layout and casts the text-bearing ones to TextView. Binders then read and
 * change the public fields. Two pairs of fields point at one view each: the call-shop button and
 * the lozat navigation button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class DeliveryOrderViewHolder extends RecyclerView.ViewHolder {
    public TextView addressView;
    public TextView callCustomerView;
    public TextView callOwnerOrderView;
    public TextView navigationView;
    /**
     * Points at the same btn_call_shop view as callShopTextView; this field keeps it as a plain
     * View.
     */
    public View callShopView;
    public TextView secondaryNavigationView;
    /** The lozat navigation button under the name the order binders use. */
    public TextView navigationLozatView;
    public TextView customerNameView;
    public TextView bonusView;
    public TextView eateryNameView;
    public TextView handDeliveryBonusView;
    public TextView handDeliveryTitleView;
    public TextView callShopTextView;
    public TextView deliveryAddressView;
    public TextView incomeView;
    public TextView distanceView;
    public View destinationAddressView;
    public View customerView;
    public View line0View;
    public View line1View;
    public View line2View;
    public TextView guideLineDistanceView;

    /**
     * findViewById returns null when the layout lacks an id, so a missing view leaves its field
     * null and fails only when a binder touches it.
     */
    public DeliveryOrderViewHolder(View itemView) {
        super(itemView);
        addressView = (TextView) itemView.findViewById(R.id.tv_eatery_address);
        eateryNameView = (TextView) itemView.findViewById(R.id.tv_eatery_name);
        callShopView = itemView.findViewById(R.id.btn_call_shop);
        deliveryAddressView = (TextView) itemView.findViewById(R.id.tv_delivery_address);
        customerNameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
        callCustomerView = (TextView) itemView.findViewById(R.id.btn_call_customer);
        // This is the same view as callShopView. The cast to TextView throws ClassCastException if
        // btn_call_shop in the layout is not a TextView.
        callShopTextView = (TextView) itemView.findViewById(R.id.btn_call_shop);
        callOwnerOrderView = (TextView) itemView.findViewById(R.id.tvCallOwnerOrder);
        bonusView = (TextView) itemView.findViewById(R.id.tv_bonus);
        handDeliveryBonusView = (TextView) itemView.findViewById(R.id.tv_bonus_hand_delivery);
        handDeliveryTitleView = (TextView) itemView.findViewById(R.id.tv_title_hand_delivery);
        incomeView = (TextView) itemView.findViewById(R.id.tv_income);
        distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
        navigationView = (TextView) itemView.findViewById(R.id.btn_navigation);
        secondaryNavigationView = (TextView) itemView.findViewById(R.id.btn_navigation_lozat);
        // Both names alias one btn_navigation_lozat view, so a text or visibility change through
        // either field shows on the same button.
        navigationLozatView = secondaryNavigationView;
        line0View = itemView.findViewById(R.id.v_line0);
        line1View = itemView.findViewById(R.id.iv_line1);
        line2View = itemView.findViewById(R.id.iv_line2);
        itemView.findViewById(R.id.iv_to);
        destinationAddressView = itemView.findViewById(R.id.viewDestinationAddress);
        guideLineDistanceView = (TextView) itemView.findViewById(R.id.guideLineDistance);
        customerView = itemView.findViewById(R.id.viewCustomer);
    }
}
