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

/**
 * Row showing a shipper's insurance details. It reuses a generic order holder: the title view
 * holds the name, price the address, address the citizen number, date the plate, and status the
 * warning.
 */
public final class InsuranceItem extends AdapterItem<OrderItemViewHolder> {
	public final ShipperModel profile;

	public InsuranceItem(ShipperModel profile) {
		super();
		NullChecks.checkParameter(profile, "profile");
		this.profile = profile;
	}

	@Override
	public RecyclerView.b0 createViewHolder(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_insurance, null);
		NullChecks.checkExpressionValue(view, "LayoutInflater.from(cont\u2026_shipper_insurance, null)");
		return new OrderItemViewHolder(view);
	}

	@Override
	public void bindViewHolder(OrderItemViewHolder viewHolder) {
		// A null holder binds nothing.
		if (viewHolder != null) {
			// The avatar is loaded into the holder's icon view.
			ImageLoader.load(AppResources.getContext(), profile.getAvatar(), viewHolder.getIconView());
			TextView nameView = viewHolder.getTitleView();
			NullChecks.checkExpressionValue(nameView, "shipperName");
			nameView.setText(profile.getName());
			TextView addressView = viewHolder.getPriceView();
			NullChecks.checkExpressionValue(addressView, "shipperAddress");
			AppUtils appUtils = AppUtils.INSTANCE;
			String addressFormat = AppResources.getString(R.string.shipper_insurance_address);
			NullChecks.checkExpressionValue(addressFormat, "Resources.getString(R.st\u2026hipper_insurance_address)");
			Object[] addressArgs = new Object[1];
			String fullAddress = profile.getFullAddress();
			// A missing address formats as an empty string. A missing citizen number or plate
			// formats as "..." instead.
			addressArgs[0] = fullAddress == null ? "" : fullAddress;
			// Arrays.copyOf only copies the one-element argument array before formatting.
			String addressText = String.format(addressFormat, Arrays.copyOf(addressArgs, 1));
			NullChecks.checkExpressionValue(addressText, "java.lang.String.format(format, *args)");
			addressView.setText(addressText);
			TextView citizenNumberView = viewHolder.getAddressView();
			NullChecks.checkExpressionValue(citizenNumberView, "shipperCitizendNumber");
			String citizenNumberFormat = AppResources.getString(R.string.shipper_insurance_citizen_number);
			NullChecks.checkExpressionValue(citizenNumberFormat, "Resources.getString(R.st\u2026insurance_citizen_number)");
			Object[] citizenNumberArgs = new Object[1];
			String citizenNumber = profile.getCitizenNumber();
			citizenNumberArgs[0] = citizenNumber == null ? "..." : citizenNumber;
			String citizenNumberText = String.format(citizenNumberFormat, Arrays.copyOf(citizenNumberArgs, 1));
			NullChecks.checkExpressionValue(citizenNumberText, "java.lang.String.format(format, *args)");
			citizenNumberView.setText(citizenNumberText);
			TextView plateView = viewHolder.getDateView();
			NullChecks.checkExpressionValue(plateView, "shipperVerhiclePlate");
			String plateFormat = AppResources.getString(R.string.shipper_insurance_plate);
			NullChecks.checkExpressionValue(plateFormat, "Resources.getString(R.st\u2026.shipper_insurance_plate)");
			Object[] plateArgs = new Object[1];
			String numberPlate = profile.getNumberPlate();
			plateArgs[0] = numberPlate != null ? numberPlate : "...";
			String plateText = String.format(plateFormat, Arrays.copyOf(plateArgs, 1));
			NullChecks.checkExpressionValue(plateText, "java.lang.String.format(format, *args)");
			plateView.setText(plateText);
			// The early return keeps the normal layout only when both the address and the citizen
			// number are non-empty. For example, address "A" with citizen number "" hides the
			// address and shows the warning.
			CharSequence currentAddress = profile.getFullAddress();
			if (currentAddress != null && currentAddress.length() != 0) {
				CharSequence currentCitizenNumber = profile.getCitizenNumber();
				if (currentCitizenNumber != null && currentCitizenNumber.length() != 0) {
					return;
				}
			}
			TextViewEx shipperAddressView = viewHolder.getPriceView();
			NullChecks.checkExpressionValue(shipperAddressView, "shipperAddress");
			// invisible hides the address but keeps its space, so the warning is shown in its
			// place.
			UiExtensionsKt.invisible(shipperAddressView);
			TextViewEx warningView = viewHolder.getStatusView();
			NullChecks.checkExpressionValue(warningView, "tvWarningAddress");
			UiExtensionsKt.show(warningView);
		}

	}
}
