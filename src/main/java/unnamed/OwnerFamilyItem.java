/*
 * Shows one OwnerFamilyRequest as a row of the insurance list, using the VBI insurance layout and
 * ShipperInsuranceViewHolder. Binding copies the owner's name and phone as they are and puts the
 * address and plate into formatted string resources. It also hides the citizen-number and
 * address-warning views, which this row does not fill. The item keeps no state besides the owner
 * it was built with.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;

/**
 * The family member a VBI policy is bought for: name, address, plate and phone.
 */
public final class OwnerFamilyItem extends RecyclerItem<ShipperInsuranceViewHolder> {
    public final OwnerFamilyRequest owner;

    public OwnerFamilyItem(OwnerFamilyRequest owner) {
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_insurance_vbi, null);
        return new ShipperInsuranceViewHolder(view);
    }

    @Override
    public void bindViewHolder(ShipperInsuranceViewHolder holder) {
        holder.getShipperName().setText(owner.getName());
        // The resource string is the format pattern, so its placeholder takes the owner's address.
        // The plate line below works the same way with its own resource.
        holder.getShipperAddress().setText(String.format(AppResources2.getString2(R.string.shipper_insurance_address), owner.getAddress()));
        holder.getShipperVerhiclePlate().setText(String.format(AppResources2.getString2(R.string.shipper_insurance_plate), owner.getNumberPlate()));
        holder.getPhoneNumber().setText(owner.getPhone());
        // Both views are hidden on every bind, so a recycled holder never shows them for this row.
        UiExtensionsKt.hide(holder.getShipperCitizendNumber());
        UiExtensionsKt.hide(holder.getTvWarningAddress());
    }
}
