/*
 * Holds the nine text views of the office address row; whatever binds the row sets their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of the offices' addresses and hotlines (item_address_loship_layout).
 */
public final class ShipperAddressViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView hanoiAddressText;
    public final TextView hochiminhAddressText;
    public final TextView hanoiHotlineText;
    public final TextView danangAddressText;
    public final TextView canthoAddressText;
    public final TextView bienhoaAddressText;
    public final TextView bienhoaHotlineText;
    public final TextView workingTimeText;

    /**
     * findViewById gives null for an id the layout lacks, so item_address_loship_layout must
     * contain all nine ids.
     */
    public ShipperAddressViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tvAddressTitle);
        hanoiAddressText = itemView.findViewById(R.id.tvAddressHanoi);
        hochiminhAddressText = itemView.findViewById(R.id.tvAddressHochiminh);
        // Only the Hanoi and Bien Hoa offices have a hotline view; the other cities have an
        // address only.
        hanoiHotlineText = itemView.findViewById(R.id.tvHotlineHanoi);
        danangAddressText = itemView.findViewById(R.id.tvAddressDanang);
        canthoAddressText = itemView.findViewById(R.id.tvAddressCantho);
        bienhoaAddressText = itemView.findViewById(R.id.tvAddressBienhoa);
        bienhoaHotlineText = itemView.findViewById(R.id.tvHotlineBienhoa);
        workingTimeText = itemView.findViewById(R.id.tvWorkingTime);
    }
}
