/*
 * Holds the auto-accept row's title, three-state switch and description views, found once when the
 * holder is built so that each bind reads fields instead of searching the view tree. The getters
 * return those same fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.widget.ThreeStateSwitch;

/**
 * The auto-accept row: its title, the switch and the description under it.
 */
public final class ShipperAutoAcceptViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ThreeStateSwitch switchView;
    public final TextViewEx descriptionView;

    /**
     * Each lookup gives null when the inflated layout lacks that id, and code that then uses the
     * view fails.
     */
    public ShipperAutoAcceptViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        switchView = itemView.findViewById(R.id.sw_auto_accept);
        descriptionView = itemView.findViewById(R.id.tv_description);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ThreeStateSwitch getSwitch() {
        return switchView;
    }

    public TextViewEx getDescriptionView() {
        return descriptionView;
    }
}
