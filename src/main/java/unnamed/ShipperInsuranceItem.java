/*
 * Renders one shipper's insurance details as a list row. createViewHolder inflates the row layout,
 * and bindViewHolder fills it from the ShipperModel given at construction. Address, citizen number
 * and number plate each go through a one-argument string resource format, with a missing value
 * replaced before formatting. The address line is shown and the warning hidden only when both full
 * address and citizen number are non-empty; otherwise the address line is made invisible and the
 * warning is shown.
 */
package unnamed;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.widget.TextViewEx;

public final class ShipperInsuranceItem extends AdapterDelegate<ShipperInsuranceViewHolder> {
    public final ShipperModel shipper;

    public ShipperInsuranceItem(ShipperModel profile) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        this.shipper = profile;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout root's own layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_insurance_vbi, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026pper_insurance_vbi, null)");
        return new ShipperInsuranceViewHolder(view);
    }

    @Override
    public void bindViewHolder(ShipperInsuranceViewHolder holder) {
        // A null holder makes the whole bind a no-op.
        if (holder != null) {
            Glide.with(AppResources2.getContext()).load(this.shipper.getAvatar()).into(holder.getAvatarView());
            TextView textView = holder.getShipperName();
            Intrinsics.checkExpressionValueIsNotNull(textView, "shipperName");
            textView.setText(this.shipper.getName());
            TextView textView2 = holder.getShipperAddress();
            Intrinsics.checkExpressionValueIsNotNull(textView2, "shipperAddress");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = AppResources2.getString2(R.string.shipper_insurance_address);
            Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st\u2026hipper_insurance_address)");
            Object[] objArr = {this.shipper.getFullAddress()};
            // Without this substitution String.format would print the text null for a missing
            // address; an empty string is used instead.
            if (objArr[0] == null) {
                objArr[0] = "";
            }
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            textView2.setText(format);
            TextView textView3 = holder.getShipperCitizendNumber();
            Intrinsics.checkExpressionValueIsNotNull(textView3, "shipperCitizendNumber");
            String string2 = AppResources2.getString2(R.string.shipper_insurance_citizen_number);
            Intrinsics.checkExpressionValueIsNotNull(string2, "Resources.getString(R.st\u2026insurance_citizen_number)");
            Object[] objArr2 = {this.shipper.getCitizenNumber()};
            // A missing citizen number shows an ellipsis, and the plate below does the same.
            if (objArr2[0] == null) {
                objArr2[0] = "...";
            }
            String format2 = String.format(string2, Arrays.copyOf(objArr2, 1));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
            textView3.setText(format2);
            TextView textView4 = holder.getShipperVerhiclePlate();
            Intrinsics.checkExpressionValueIsNotNull(textView4, "shipperVerhiclePlate");
            String string3 = AppResources2.getString2(R.string.shipper_insurance_plate);
            Intrinsics.checkExpressionValueIsNotNull(string3, "Resources.getString(R.st\u2026.shipper_insurance_plate)");
            Object[] objArr3 = {this.shipper.getNumberPlate()};
            if (objArr3[0] == null) {
                objArr3[0] = "...";
            }
            String format3 = String.format(string3, Arrays.copyOf(objArr3, 1));
            Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
            textView4.setText(format3);
            TextViewEx textViewEx = holder.getPhoneNumber();
            Intrinsics.checkExpressionValueIsNotNull(textViewEx, "phoneNumber");
            // The phone number is hidden on every bind, and nothing in this method shows it again.
            UiExtensionsKt.hide(textViewEx);
            // The warning is shown only while the address or the citizen number is missing
            CharSequence charSequence = this.shipper.getFullAddress();
            // Both values must be non-null and non-empty; e.g. a full address with an empty
            // citizen number still reaches the warning branch below.
            if (charSequence != null && charSequence.length() != 0) {
                CharSequence citizenNumber = this.shipper.getCitizenNumber();
                if (citizenNumber != null && citizenNumber.length() != 0) {
                    // With both address and citizen number present, the address is shown and the
                    // warning is hidden.
                    UiExtensionsKt.show(holder.getShipperAddress());
                    UiExtensionsKt.hide(holder.getTvWarningAddress());
                    return;
                }
            }
            // This branch runs when either the address or the citizen number is null or empty.
            TextViewEx textViewEx2 = holder.getShipperAddress();
            Intrinsics.checkExpressionValueIsNotNull(textViewEx2, "shipperAddress");
            UiExtensionsKt.invisible(textViewEx2);
            TextViewEx textViewEx3 = holder.getTvWarningAddress();
            Intrinsics.checkExpressionValueIsNotNull(textViewEx3, "tvWarningAddress");
            UiExtensionsKt.show(textViewEx3);
        }
    }
}
