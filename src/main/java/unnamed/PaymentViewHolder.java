/*
 * RecyclerView row holder that finds its checkbox image, payment method label and root layout
 * once, in the constructor. It exposes them through public fields and getters so the row can be
 * filled and reused without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {

	public ImageView checkBox;
	public TextView paymentMethodText;
	public LinearLayout rootLayout;

	public final ImageView getCheckBox() {
		return this.checkBox;
	}

	public final LinearLayout getRootLayout() {
		return this.rootLayout;
	}

	public final TextView getPaymentMethodText() {
		return this.paymentMethodText;
	}

	/**
	 * Each findViewById result is checked for null before its cast, so a row layout lacking
	 * img_checkbox, tv_payment_method or v_root throws here at construction instead of failing
	 * later when the row is filled.
	 */
	public PaymentViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		View view = itemView.findViewById(R.id.img_checkbox);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.img_checkbox)");
		this.checkBox = (ImageView)view;
		view = itemView.findViewById(R.id.tv_payment_method);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_payment_method)");
		this.paymentMethodText = (TextView)view;
		view = itemView.findViewById(R.id.v_root);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.v_root)");
		this.rootLayout = (LinearLayout)view;
	}
}
