/*
 * Holds one check-in row and keeps references to its switch, status text, points text and
 * auto-accept icon. The views are looked up once when the holder is built, so binding code can set
 * them without searching again. The listener kept here is the one to tell when the on-duty switch
 * changes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ThreeStateSwitch;

/**
 * The check-in row: the on-duty switch with its status text, the auto-accept icon and the bonus
 * points.
 */
public final class CheckInViewHolder extends RecyclerView.ViewHolder {
    public final CheckInListener listener;
    public final ThreeStateSwitch swStatus;
    public final TextView tvstatus;
    public final TextView tvPoint;
    public final ImageView icAutoReceivedOrder;

    /**
     * Each view id must exist in the row layout, or its field stays null.
     */
    public CheckInViewHolder(View itemView, CheckInListener listener) {
        super(itemView);
        this.listener = listener;
        this.swStatus = itemView.findViewById(R.id.sw_status);
        this.tvstatus = itemView.findViewById(R.id.tv_status);
        this.tvPoint = itemView.findViewById(R.id.tv_point);
        this.icAutoReceivedOrder = itemView.findViewById(R.id.ic_auto_received_order);
    }
}
