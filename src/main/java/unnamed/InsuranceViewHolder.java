/*
 * Holds the views of one insurance row, each looked up once by id in the constructor. The row has
 * an avatar image plus name, address, vehicle plate and citizen number text views. Each view is
 * kept in a final field with a matching getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;

public final class InsuranceViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextViewEx name;
    public final TextViewEx address;
    public final TextViewEx plate;
    public final TextViewEx citizenNumber;

    public final ImageView getAvatar() {
        return avatar;
    }

    public final TextViewEx getName() {
        return name;
    }

    public final TextViewEx getAddress() {
        return address;
    }

    public final TextViewEx getPlate() {
        return plate;
    }

    public final TextViewEx getCitizenNumber() {
        return citizenNumber;
    }


    public InsuranceViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Each cast assumes the layout declares that id with a matching view type. A missing id
        // leaves the field null, and a different view type throws ClassCastException.
        avatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
        name = (TextViewEx) itemView.findViewById(R.id.tvName);
        address = (TextViewEx) itemView.findViewById(R.id.tvAddress);
        plate = (TextViewEx) itemView.findViewById(R.id.tvVehiclePlate);
        citizenNumber = (TextViewEx) itemView.findViewById(R.id.tvCitizenNumber);
    }
}
