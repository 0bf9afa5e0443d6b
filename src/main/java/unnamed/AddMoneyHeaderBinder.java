/*
 * Supplies the header row of a list: it inflates item_header_add_money into an
 * AddMoneyHeaderViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class AddMoneyHeaderBinder extends AdapterItem<AddMoneyHeaderViewHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_add_money, null);
        return new AddMoneyHeaderViewHolder(view);
    }

    /**
     * The header has only fixed layout content, so binding sets nothing.
     */
    @Override
    public void bindViewHolder(AddMoneyHeaderViewHolder addMoneyHeaderViewHolder) {
    }
}
