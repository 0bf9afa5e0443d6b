/*
 * List item that shows one payment fee row. It inflates the fee layout into a
 * FeePaymentViewHolder. On bind it writes the formatted fee and the title, shows the help icon
 * according to the enabled flag, and sends help clicks to the FeeHelpHandler. Each bind step skips
 * itself when the holder or its target view is null, so a partial holder still binds the views it
 * has.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FeePaymentItem extends AdapterDelegate<FeePaymentViewHolder> {

	public final String title;
	public final double fee;
	public final boolean enabled;
	public final FeeHelpHandler onClickHelp;

	public FeePaymentItem (String title, double fee, boolean enabled, FeeHelpHandler onClickHelp) {
        super();
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(onClickHelp, "onClickHelp");
		this.title = title;
		this.fee = fee;
		this.enabled = enabled;
		this.onClickHelp = onClickHelp;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		// Inflated with no parent, so the root view gets no layout params from a container at this
		// point.
		View view = LayoutInflater.from(context).inflate(lozi.loship_driver.R.layout.item_fee_payment, null);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…t.item_fee_payment, null)");
		return new FeePaymentViewHolder(view);
	}

	@Override
	public void bindViewHolder(FeePaymentViewHolder holder) {
		TextView feeView;
		TextView titleView;
		if (holder != null && (feeView = holder.getFeeView()) != null) {
			// The fee is formatted with a dong suffix by FormatUtils.
			feeView.setText(FormatUtils.formatNumberWithDong(fee));
		}
		if (holder != null && (titleView = holder.getTitleView()) != null) {
			titleView.setText(title);
		}
		ImageView helpView;
		if (holder != null && (helpView = holder.getHelpView()) != null) {
			UiExtensionsKt.showWithCondition(helpView, enabled);
		}
		// The click action is attached whatever the enabled flag is; only the icon's shown state
		// depends on it.
		if (holder != null && (helpView = holder.getHelpView()) != null) {
			UiExtensionsKt.setOnClickAction(helpView, new HelpClickAction());
		}
	}

	/**
	 * No-argument click action. It reaches the outer item's handler through the static accessor
	 * and returns the shared unit value.
	 */
	private final class HelpClickAction extends LambdaBase implements Function0 {

		public final void onHelpClick () {
			getOnClickHelp(FeePaymentItem.this).onHelpClicked();
		}

		@Override
		public Object invoke () {
			onHelpClick();
			return UnitValue.INSTANCE;
		}

		public HelpClickAction () {
			super(0);
		}
	}

	/**
	 * Static accessor for the inner click action.
	 */
	public static final FeeHelpHandler getOnClickHelp(FeePaymentItem $this) {
		return $this.onClickHelp;
	}
}
