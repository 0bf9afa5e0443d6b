/*
 * Shows a shipper profile's insurance details in a list row. createViewHolder inflates
 * item_shipper_insurance into an OrderItemViewHolder. bindViewHolder loads the avatar with Glide,
 * then fills the name, address, citizen number and plate text from string resource formats. A
 * missing address is shown as an empty string, and a missing citizen number or plate is shown as
 * "...". A warning view replaces the address view unless both the address and the citizen number
 * are non-empty.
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

public final class InsuranceItem extends AdapterItem<OrderItemViewHolder> {
	public final ShipperModel profile;

	public InsuranceItem(ShipperModel profile) {
		super();
		Intrinsics.checkParameterIsNotNull(profile, "profile");
		this.profile = profile;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		// With a null parent, the inflated root gets no layout params from a parent here.
		View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_insurance, null);
		Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026_shipper_insurance, null)");
		return new OrderItemViewHolder(view);
	}

	@Override
	public void bindViewHolder(OrderItemViewHolder viewHolder) {
		// A null holder skips binding completely and leaves the row as it was.
		if (viewHolder != null) {
			Glide.with(AppResources.getContext()).load(profile.getAvatar()).into(viewHolder.getIconView());
			TextView nameView = viewHolder.getTitleView();
			Intrinsics.checkExpressionValueIsNotNull(nameView, "shipperName");
			nameView.setText(profile.getName());
			// The holder's price view carries the formatted address text.
			TextView addressView = viewHolder.getPriceView();
			Intrinsics.checkExpressionValueIsNotNull(addressView, "shipperAddress");
			StringCompanionObject appUtils = StringCompanionObject.INSTANCE;
			String addressFormat = AppResources.getString(R.string.shipper_insurance_address);
			Intrinsics.checkExpressionValueIsNotNull(addressFormat, "Resources.getString(R.st\u2026hipper_insurance_address)");
			Object[] addressArgs = new Object[1];
			String fullAddress = profile.getFullAddress();
			// A null address is formatted as an empty string. The emptiness check further down
			// reads the profile again, not this substituted value.
			addressArgs[0] = fullAddress == null ? "" : fullAddress;
			String addressText = String.format(addressFormat, Arrays.copyOf(addressArgs, 1));
			Intrinsics.checkExpressionValueIsNotNull(addressText, "java.lang.String.format(format, *args)");
			addressView.setText(addressText);
			// The holder's address view carries the citizen number, and its date view, further
			// down, carries the plate.
			TextView citizenNumberView = viewHolder.getAddressView();
			Intrinsics.checkExpressionValueIsNotNull(citizenNumberView, "shipperCitizendNumber");
			String citizenNumberFormat = AppResources.getString(R.string.shipper_insurance_citizen_number);
			Intrinsics.checkExpressionValueIsNotNull(citizenNumberFormat, "Resources.getString(R.st\u2026insurance_citizen_number)");
			Object[] citizenNumberArgs = new Object[1];
			String citizenNumber = profile.getCitizenNumber();
			// Unlike the address, a null citizen number shows an ellipsis; an empty string passes
			// through as is.
			citizenNumberArgs[0] = citizenNumber == null ? "..." : citizenNumber;
			String citizenNumberText = String.format(citizenNumberFormat, Arrays.copyOf(citizenNumberArgs, 1));
			Intrinsics.checkExpressionValueIsNotNull(citizenNumberText, "java.lang.String.format(format, *args)");
			citizenNumberView.setText(citizenNumberText);
			TextView plateView = viewHolder.getDateView();
			Intrinsics.checkExpressionValueIsNotNull(plateView, "shipperVerhiclePlate");
			String plateFormat = AppResources.getString(R.string.shipper_insurance_plate);
			Intrinsics.checkExpressionValueIsNotNull(plateFormat, "Resources.getString(R.st\u2026.shipper_insurance_plate)");
			Object[] plateArgs = new Object[1];
			String numberPlate = profile.getNumberPlate();
			// The plate only affects its own text; it plays no part in the visibility decision
			// below.
			plateArgs[0] = numberPlate != null ? numberPlate : "...";
			String plateText = String.format(plateFormat, Arrays.copyOf(plateArgs, 1));
			Intrinsics.checkExpressionValueIsNotNull(plateText, "java.lang.String.format(format, *args)");
			plateView.setText(plateText);
			CharSequence currentAddress = profile.getFullAddress();
			// Visibility depends only on the raw profile address and citizen number, and both must
			// be non-null and non-empty. For example, address "12 Main St" with citizen number ""
			// fails this check and falls through to the warning branch, even though the address
			// text was already set above.
			if (currentAddress != null && currentAddress.length() != 0) {
				CharSequence currentCitizenNumber = profile.getCitizenNumber();
				if (currentCitizenNumber != null && currentCitizenNumber.length() != 0) {
					UiExtensionsKt.show(viewHolder.getPriceView());
					UiExtensionsKt.invisible(viewHolder.getStatusView());
					// Returning early skips the fallback below that swaps the address view for the
					// warning.
					return;
				}
			}
			// Reached when the address or the citizen number is null or empty: the address view is
			// made invisible and the warning is shown in its place.
			TextViewEx shipperAddressView = viewHolder.getPriceView();
			Intrinsics.checkExpressionValueIsNotNull(shipperAddressView, "shipperAddress");
			UiExtensionsKt.invisible(shipperAddressView);
			TextViewEx warningView = viewHolder.getStatusView();
			Intrinsics.checkExpressionValueIsNotNull(warningView, "tvWarningAddress");
			UiExtensionsKt.show(warningView);
		}

	}
}
