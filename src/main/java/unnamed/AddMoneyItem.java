package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The wallet tab's add-money button.
 */
public final class AddMoneyItem extends RecyclerItem<BaseViewHolder> {
    public final View.OnClickListener onAddMoney;

    public AddMoneyItem(View.OnClickListener onAddMoney) {
        this.onAddMoney = onAddMoney;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_add_money, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        holder.itemView.findViewById(R.id.btnAddMoney).setOnClickListener(onAddMoney);
    }
}
