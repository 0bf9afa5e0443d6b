/*
 * Adapter delegate for one address card: createViewHolder inflates the address item layout, and
 * bindViewHolder fills every field from fixed string resources. The shipper type given at
 * construction controls binding. With no type, the holder is left as inflated or as last bound,
 * and only TRIAL shippers see the working-time line.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.defination.ShipperType;

public class ShipperAddressAdapter extends AdapterDelegate<ShipperAddressViewHolder> {

    public ShipperType shipperType;

    /**
     * The argument is stored as the shipper type; null turns binding off.
     */
    public ShipperAddressAdapter(ShipperType checkPermission) {
        this.shipperType = checkPermission;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent view, so the item is not attached here; the holder wraps the
        // root view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_loship_layout, null);
        return new ShipperAddressViewHolder(view);
    }

    @Override
    public void bindViewHolder(ShipperAddressViewHolder holderData) {
        if (this.shipperType == null) {
            return;
        }

        holderData.titleText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_title));
        holderData.hanoiAddressText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_hanoi));
        holderData.hochiminhAddressText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_hochiminh));
        holderData.hanoiHotlineText.setText(AppResources2.getString(R.string.activity_withdrawing_carer_hotline_hanoi));
        holderData.danangAddressText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_danang));
        holderData.canthoAddressText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_cantho));
        holderData.bienhoaAddressText.setText(AppResources2.getString(R.string.activity_withdrawing_address_carer_bienhoa));
        holderData.bienhoaHotlineText.setText(AppResources2.getString(R.string.activity_withdrawing_carer_hotline_bienhoa));
        // Both branches set visibility, so a recycled holder that showed the line for a trial
        // shipper hides it for any other type.
        if (this.shipperType == ShipperType.TRIAL) {
            holderData.workingTimeText.setVisibility(View.VISIBLE);
            holderData.workingTimeText.setText(AppResources2.getString(R.string.activity_withdrawing_time_working));
        } else {
            holderData.workingTimeText.setVisibility(View.GONE);
        }
    }
}
