/*
 * Supplies a header row for a RecyclerView list: createViewHolder inflates the header layout into
 * an ItemViewHolder, and binding leaves it untouched because it shows no data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class AddMoneyHeaderAdapter extends AdapterDelegate<ItemViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout's root layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_add_money, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026m_header_add_money, null)");
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder) {
        // do nothing
    }
}
