/*
 * RecyclerView delegate for a static header row in the add-money list. It inflates the header
 * layout, and Kotlin's null check throws with the given message if inflation yields null. Binding
 * does nothing because the header shows no data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class AddMoneyHeaderAdapter3 extends AdapterDelegate<AddMoneyHeaderViewHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_add_money, null);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…m_header_add_money, null)");
        return new AddMoneyHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddMoneyHeaderViewHolder holder) {
    }
}
