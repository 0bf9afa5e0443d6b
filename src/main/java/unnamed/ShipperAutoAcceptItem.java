/*
 * List item for the auto-accept-order setting. On bind it wires the three-state switch so that a
 * click shows loading and asks the listener for the opposite of the switch's current state. It
 * then clears loading, sets the checked state from the shipper model, and shows the description
 * only while auto-accept is off. When auto-accept is locked, the description shows the unlock time
 * in red and the title turns grey; otherwise both use the default text colour.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.widget.ThreeStateSwitch;

public final class ShipperAutoAcceptItem extends AdapterDelegate<ShipperAutoAcceptViewHolder> {

	public final ShipperModelResponse shipperModel;
	public final Function1<Boolean, Unit> onChangeListener;

	public ShipperAutoAcceptItem(ShipperModelResponse shipperModel, Function1<? super Boolean, Unit> onChangeListener) {
        super();
		Intrinsics.checkNotNullParameter(shipperModel, "shipperModel");
		Intrinsics.checkNotNullParameter(onChangeListener, "onChangeListener");
		this.shipperModel = shipperModel;
		// The wildcard listener type is narrowed by an unchecked cast. Invoking it with a Boolean
		// is still sound, because it accepts some supertype of Boolean.
		this.onChangeListener = (Function1<Boolean, Unit>) onChangeListener;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_status_update, null);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…pper_status_update, null)");
		return new ShipperAutoAcceptViewHolder(view);
	}

	@Override
	public void bindViewHolder(ShipperAutoAcceptViewHolder holder) {
		ThreeStateSwitch switchView;
		if (holder != null && (switchView = holder.getSwitch()) != null) {
			// Local click action that keeps the holder it was bound with, so it reads the switch
			// state at click time, not at bind time.
			final class OnClickListener extends LambdaBase implements Function0 {
				final ShipperAutoAcceptViewHolder $holder;

				OnClickListener(ShipperAutoAcceptViewHolder holder) {
					super(0);
					this.$holder = holder;
				}

				public final void toggleAutoAccept() {
					ShipperAutoAcceptViewHolder viewHolder = this.$holder;
					viewHolder.getSwitch().setLoading(true);
					// The switch itself is not toggled here. For example, when it is checked the
					// listener gets false, and the switch stays checked with loading on until a
					// later bind clears it.
					getOnChangeListener().invoke(!this.$holder.getSwitch().isChecked());
				}

				@Override
				public Object invoke() {
					toggleAutoAccept();
					return UnitValue.INSTANCE;
				}
			}

			Function0 onClickListener = new OnClickListener(holder);
			UiExtensionsKt.setOnClickAction(switchView, onClickListener);
		}

		if (holder != null) {

			// Each bind clears any loading left over from an earlier click before the state is
			// redrawn.
			holder.getSwitch().setLoading(false);
			ThreeStateSwitch checkedSwitch;

			if (holder != null && (checkedSwitch = holder.getSwitch()) != null) {
				checkedSwitch.setChecked(shipperModel.isAutoAcceptOrderEnabled());
			}
			TextViewEx descriptionView = holder.getDescriptionView();
			Intrinsics.checkNotNullExpressionValue(descriptionView, "tvDescription");
			UiExtensionsKt.showWithCondition(descriptionView, !shipperModel.isAutoAcceptOrderEnabled());
			TextView descriptionText;
			View itemView;
			if (shipperModel.isLockedAutoAcceptOrder()) {
				// Shows the unlock time as hour:minute day/month/year in the default time zone and
				// locale.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");
				long milis = DateUtils.parseIsoMillis(shipperModel.getUnlockAutoAcceptOrderAt());
				String unLockDateStr = simpleDateFormat.format(new Date(milis));

				descriptionText = holder.getDescriptionView();
				Intrinsics.checkNotNullExpressionValue(descriptionText, "tvDescription");
				itemView = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
				// The formatted unlock time fills the placeholder of the locked-description string
				// resource.
				descriptionText.setText(itemView.getResources().getString(R.string.auto_accept_order_description_locked, new Object[]{unLockDateStr}));
				holder.getDescriptionView().setTextColor(AppResources2.getColor3(R.color.red_eo));
				holder.getTitleView().setTextColor(AppResources2.getColor3(R.color.gray_9c));
			} else {
				descriptionText = holder.getDescriptionView();
				Intrinsics.checkNotNullExpressionValue(descriptionText, "tvDescription");
				itemView = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
				Resources resources = itemView.getResources();
				descriptionText.setText(resources.getText(R.string.auto_accept_order_description));
				holder.getDescriptionView().setTextColor(AppResources2.getColor3(R.color.text_default));
				holder.getTitleView().setTextColor(AppResources2.getColor3(R.color.text_default));
			}
		}

	}

	public final Function1<Boolean, Unit> getOnChangeListener() {
		return this.onChangeListener;
	}
}
