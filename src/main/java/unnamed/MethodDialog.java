/*
 * Builds a withdraw-method chooser from values stored in a Bundle. newInstance packs the method
 * list, the preselected type and the wallet, and onCreateDialog unpacks them into one inflated row
 * per method inside an AlertDialog. A tap on a row reports that row's type to selectListener and
 * then dismisses the dialog. The listener is a plain field set after construction, unlike the
 * other inputs.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

/**
 * Lets the driver pick how to withdraw: to a bank account or in cash at the office. The chosen
 * method goes to the select listener.
 */
public final class MethodDialog extends DialogFragment {
    private static final String KEY_METHODS = "METHODS";
    private static final String KEY_SELECTED = "SELECTED";
    private static final String KEY_WALLET = "WALLET";

    public WithdrawMethodListener selectListener;

    public static MethodDialog newInstance(List<WithdrawMethod> methods, WithdrawMethodType selected, WalletModel wallet) {
        MethodDialog dialog = new MethodDialog();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList so the stored list is Serializable whatever List type the
        // caller passed; the cast in onCreateDialog relies on it.
        bundle.putSerializable(KEY_METHODS, new ArrayList<>(methods));
        bundle.putSerializable(KEY_SELECTED, selected);
        bundle.putSerializable(KEY_WALLET, wallet);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void setSelectListener(WithdrawMethodListener listener) {
        this.selectListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        List<WithdrawMethod> methods = (List<WithdrawMethod>) arguments.getSerializable(KEY_METHODS);
        // Kept as Serializable; enum constants read back are the same instances, so the identity
        // test against each row's type below works.
        Serializable selected = arguments.getSerializable(KEY_SELECTED);
        WalletModel wallet = (WalletModel) arguments.getSerializable(KEY_WALLET);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (WithdrawMethod method : methods) {
            final WithdrawMethodType type = method.getName();
            View row = inflater.inflate(R.layout.item_withdraw_method, list, false);
            WithdrawMethodHolder holder = new WithdrawMethodHolder(row);
            // Only CARD is labelled as a bank withdrawal; every other type gets the office label.
            holder.methodNameView.setText(type == WithdrawMethodType.CARD ? R.string.method_withdraw_money_at_bank : R.string.method_withdraw_money_at_office);
            // Only the row whose type equals the preselected one shows its intro; with a null
            // selection every intro is hidden.
            holder.introContainer.setVisibility(type == selected ? View.VISIBLE : View.GONE);
            holder.withdrawFeeLayout.setVisibility(View.GONE);
            // Each row shows the same whole-wallet balance; with no wallet the text is empty.
            holder.withdrawableBalanceView.setText(wallet != null ? FormatUtils.formatNumberWithDong(wallet.getBalance()) : "");
            holder.chooseMethodLayout.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onWithdrawMethodSelected(type);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            });
            list.addView(row);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.withdraw_method_title)
                .setView(list)
                .create();
    }
}
