/*
 * Holds the views of the insured person's row, found once at construction: avatar image, name,
 * address, citizen number, vehicle plate, phone and address warning. The fields are public and
 * final, and each getter returns its field unchanged, so code binding the row can use either.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;

/**
 * Holder of the insured person's row: avatar, name, address, citizen number, plate, phone and the
 * missing-address warning.
 */
public final class ShipperInsuranceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final TextView shipperName;
    public final TextViewEx shipperAddress;
    public final TextView shipperCitizendNumber;
    public final TextView shipperVerhiclePlate;
    public final TextViewEx phoneNumber;
    /**
     * The holder sets no visibility on this warning, so it keeps the layout's default until code
     * binding the row changes it.
     */
    public final TextViewEx tvWarningAddress;

    public ShipperInsuranceViewHolder(View itemView) {
        super(itemView);
        // Each cast makes a layout whose view under an id has a different type fail here at
        // construction with a ClassCastException; for example, tvAddress must be a TextViewEx. An
        // absent id gives null instead.
        this.avatarView = (ImageView) itemView.findViewById(R.id.imgAvatar);
        this.shipperName = (TextView) itemView.findViewById(R.id.tvName);
        this.shipperAddress = (TextViewEx) itemView.findViewById(R.id.tvAddress);
        this.shipperCitizendNumber = (TextView) itemView.findViewById(R.id.tvCitizenNumber);
        this.shipperVerhiclePlate = (TextView) itemView.findViewById(R.id.tvVehiclePlate);
        this.phoneNumber = (TextViewEx) itemView.findViewById(R.id.tvPhoneNumber);
        this.tvWarningAddress = (TextViewEx) itemView.findViewById(R.id.tvWarningAddress);
    }

    public final ImageView getAvatarView() {
        return this.avatarView;
    }

    public final TextView getShipperName() {
        return this.shipperName;
    }

    public final TextViewEx getShipperAddress() {
        return this.shipperAddress;
    }

    public final TextView getShipperCitizendNumber() {
        return this.shipperCitizendNumber;
    }

    public final TextView getShipperVerhiclePlate() {
        return this.shipperVerhiclePlate;
    }

    public final TextViewEx getPhoneNumber() {
        return this.phoneNumber;
    }

    public final TextViewEx getTvWarningAddress() {
        return this.tvWarningAddress;
    }
}
