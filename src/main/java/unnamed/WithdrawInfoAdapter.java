/*
 * Adapter delegate that shows one wallet info row, whose text each subclass builds in
 * createInfoText.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;

public abstract class WithdrawInfoAdapter extends AdapterDelegate<WithdrawInfoHolder> {
    public WalletModel wallet;

    public WithdrawInfoAdapter(WalletModel wallet){
        this.wallet = wallet;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new WithdrawInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_info_withdraw_shipper_layout, null));
    }

    @Override
    public void onBindViewHolder(WithdrawInfoHolder holder) {
        // With no wallet set, the holder's text is left as it was; createInfoText is called only
        // when a wallet is set.
        if(wallet == null){
            return;
        }
        holder.tvInfo.setText(createInfoText());
    }

    public abstract SpannableStringBuilder createInfoText();
}
