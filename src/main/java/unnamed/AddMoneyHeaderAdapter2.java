/*
 * Supplies a header row for a RecyclerView. It inflates the add-money header layout into an
 * AddMoneyHeaderViewHolder, and its bind step is empty, so the header shows only what the layout
 * itself contains.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class AddMoneyHeaderAdapter2 extends AdapterDelegate<AddMoneyHeaderViewHolder> {
    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_add_money, null);
        // Throws with a descriptive message if inflation returned null.
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026m_header_add_money, null)");
        return new AddMoneyHeaderViewHolder(view);
    }

    @Override
    public void bindViewHolder(AddMoneyHeaderViewHolder viewHolder) {
    }
}
