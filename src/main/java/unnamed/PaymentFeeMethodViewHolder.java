/*
 * Caches the row's three views and fills them from a PaymentFeeMethod in bind. nameOf maps the
 * method's enum value to the string resource for its label, so bind and any other caller share one
 * mapping.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * Holder of a payment method row: the method's name, its fee (or the wallet balance) and a check
 * mark while it is the selected one.
 */
public final class PaymentFeeMethodViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvFee;
    public final ImageView ivCheck;

    public PaymentFeeMethodViewHolder(View itemView) {
        super(itemView);
        this.tvName = (TextView) itemView.findViewById(R.id.tvName);
        this.tvFee = (TextView) itemView.findViewById(R.id.tvFee);
        this.ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
    }

    public final void bind(PaymentFeeMethod method) {
        // The label comes from nameOf, so a method without its own case shows the generic unknown
        // label.
        tvName.setText(AppResources2.getString2(nameOf(method.getMethod())));
        // The shipper wallet shows its current balance instead of a fee. Both amounts are
        // formatted with the dong suffix and placed into a formatted string resource.
        if (method.getMethod() == PaymentMethodName.SHIPPER_WALLET) {
            tvFee.setText(AppResources2.getFormattedString(R.string.payment_method_balance, FormatUtils.formatNumberWithDong(method.getBalance())));
        } else {
            tvFee.setText(AppResources2.getFormattedString(R.string.payment_method_fee, FormatUtils.formatNumberWithDong(method.getFee())));
        }
        // INVISIBLE rather than GONE keeps the check's space, so selected and unselected rows keep
        // the same layout.
        ivCheck.setVisibility(method.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    public static int nameOf(PaymentMethodName name) {
        // Switching on a null enum throws NullPointerException, so the method name passed in must
        // not be null.
        switch (name) {
            case COD:
                return R.string.payment_method_cod;
            case ZALOPAYAPP:
                return R.string.payment_method_zalopay_app;
            case CC:
                return R.string.payment_method_cc;
            case EPAYCC:
                return R.string.payment_method_epay_cc;
            case FULLPAYMENT:
                return R.string.payment_method_fullpayment;
            case EPAYFULLPAYMENT:
                return R.string.payment_method_epay_fullpayment;
            case MOMOPAY:
                return R.string.payment_method_momo;
            case SHIPPER_WALLET:
                return R.string.payment_method_shipper_wallet;
            // Any enum value not listed above falls back to the unknown label.
            default:
                return R.string.payment_method_unknown;
        }
    }
}
