/*
 * Renders the add-money button row and, when a minimum is given, the balance needed before taking
 * orders. bindViewHolder wires the button to onAddMoney and fills the minimum line.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The add-money button: on the wallet tab, and on the orders tab with the balance a driver needs
 * before receiving orders.
 */
public final class AddMoneyItem extends RecyclerItem<BaseViewHolder> {
    public final View.OnClickListener onAddMoney;
    public final double minMoneyAllowOrder;

    public AddMoneyItem(View.OnClickListener onAddMoney) {
        // A minimum of 0 keeps the minimum line hidden.
        this(0, onAddMoney);
    }

    public AddMoneyItem(double minMoneyAllowOrder, View.OnClickListener onAddMoney) {
        this.minMoneyAllowOrder = minMoneyAllowOrder;
        this.onAddMoney = onAddMoney;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent. The plain BaseViewHolder is enough, since the views are
        // looked up on each bind.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_add_money, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        holder.itemView.findViewById(R.id.btnAddMoney).setOnClickListener(onAddMoney);
        TextView minMoney = holder.itemView.findViewById(R.id.tvMinMoneyAllowOrder);
        // Shown only for a positive minimum; 0 or a negative value hides it, and the text is still
        // set either way.
        minMoney.setVisibility(minMoneyAllowOrder > 0 ? View.VISIBLE : View.GONE);
        minMoney.setText(minMoney.getContext().getString(R.string.add_money_min_allow_order, MoneyFormatter.format(minMoneyAllowOrder)));
    }
}
