/*
 * Holds the views of one order row in a RecyclerView list. They are looked up once when the holder
 * is created, so binding code can reuse them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView codeTitle;
    public TextView orderCode;
    public TextView orderStatus;
    public TextView deliveryTime;
    public TextView promotion;
    public TextView assignAt;
    public TextView shipperNote;
    public ImageView autoAcceptIcon;
    public ImageView payLaterIcon;
    /** The delivery-time line under the name the status renderers use. */
    public TextView tvDeliveryTime;

    public OrderViewHolder(View itemView) {
        // findViewById returns null for an id the item layout lacks, so any of these fields can be
        // null for such a row layout.
        super(itemView);
        codeTitle = itemView.findViewById(R.id.tv_code_title);
        orderCode = itemView.findViewById(R.id.tv_order_code);
        orderStatus = itemView.findViewById(R.id.tv_order_status);
        deliveryTime = itemView.findViewById(R.id.tv_delivery_time);
        promotion = itemView.findViewById(R.id.tv_promotion);
        assignAt = itemView.findViewById(R.id.tv_assign_at);
        autoAcceptIcon = itemView.findViewById(R.id.iconIsOrderAutoAccept);
        shipperNote = itemView.findViewById(R.id.note_shipper_lozat);
        payLaterIcon=itemView.findViewById(R.id.iconPayLater_Order);
        // Both fields refer to the same TextView instance; reassigning either field later does not
        // update the other.
        tvDeliveryTime = deliveryTime;
    }


    public TextView getStatusView() {
        return orderStatus;
    }
}
