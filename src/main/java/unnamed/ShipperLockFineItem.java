/*
 * List item delegate that shows a shipper's avatar, name, address, citizen number and vehicle
 * plate in a card inflated from the lock-fine layout. createViewHolder builds the holder and
 * bindViewHolder fills it from the profile given to the constructor, placing each text value into
 * a localized format string. The address row's visibility then depends on whether both address and
 * citizen number are present.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.widget.TextViewEx;
import com.bumptech.glide.Glide;

public final class ShipperLockFineItem extends AdapterDelegate<InsuranceViewHolder> {
    public final ShipperModel profile;

    public ShipperLockFineItem(ShipperModel profile) {
        this.profile = profile;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means the layout params of the item's root element are not
        // applied at inflation time.
        return new InsuranceViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_shipper_info_lock_fine, null));
    }

    @Override
    public void bindViewHolder(InsuranceViewHolder holder) {
        // A null holder is skipped, so nothing is bound.
        if (holder != null) {
            Glide.with(Resources.getContext()).load(this.profile.getAvatar()).into(
                holder.getAvatar());
            TextView shipperName = holder.getName();
            shipperName.setText(this.profile.getName());
            TextView shipperAddress = holder.getAddress();
            String format = Resources.getString(R.string.shipper_insurance_address);
            Object[] args1 = new Object[1];
            String fullAddress = this.profile.getFullAddress();
            // A missing address formats as an empty string, while a missing citizen number or
            // plate below falls back to "...".
            if (fullAddress == null) {
                fullAddress = "";
            }
            args1[0] = fullAddress;
            // The copy yields an equal one-element array, so each format string receives exactly
            // one argument.
            args1 = Arrays.copyOf(args1, 1);
            String text = String.format(format, args1);
            shipperAddress.setText(text);
            TextView shipperCitizendNumber = holder.getCitizenNumber();
            String format2 = Resources.getString(R.string.shipper_insurance_citizen_number);
            Object[] args3 = new Object[1];
            String citizenNumber = this.profile.getCitizenNumber();
            if (citizenNumber == null) {
                citizenNumber = "...";
            }
            args3[0] = citizenNumber;
            args3 = Arrays.copyOf(args3, 1);
            text = String.format(format2, args3);
            shipperCitizendNumber.setText(text);
            TextView shipperVerhiclePlate = holder.getPlate();
            String format3 = Resources.getString(R.string.shipper_insurance_plate);
            Object[] args4 = new Object[1];
            String numberPlate = this.profile.getNumberPlate();
            if (numberPlate != null) {
                text = numberPlate;
            } else {
                text = "...";
            }
            args4[0] = text;
            args4 = Arrays.copyOf(args4, 1);
            String plate = String.format(format3, args4);
            shipperVerhiclePlate.setText(plate);
            // The address is hidden unless both address and citizen number are filled in.
            String fullAddress2 = this.profile.getFullAddress();
            // Empty strings count as missing here although only null was replaced above, so an
            // empty address is still formatted but then hidden.
            boolean complete = true;
            if (fullAddress2 == null || fullAddress2.length() == 0) {
                complete = false;
            }
            if (complete) {
                String citizenNumber2 = this.profile.getCitizenNumber();
                if (citizenNumber2 == null || citizenNumber2.length() == 0) {
                    complete = false;
                }

            }
            if (!complete) {
                TextViewEx shipperAddress2 = holder.getAddress();
                UiExtensionsKt.invisible(shipperAddress2);
            } else {
                // Visibility is set explicitly in this branch because recycled holders may still
                // carry the hidden state from an earlier binding.
                shipperAddress.setVisibility(View.VISIBLE);
            }
        }
    }
}
