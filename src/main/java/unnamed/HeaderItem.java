/*
 * Adapter delegate for a single header row: it inflates the item_header_review_fine layout and
 * writes the title fixed at construction into the holder's title view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends AdapterDelegate<HeaderViewHolder> {
    public final String title;

    public HeaderItem(String title) {
        // Throws for a null title, so bindViewHolder never sets null text.
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout_ attributes on the root of the XML are not
        // applied here.
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_header_review_fine, null);
        Intrinsics.checkExpressionValueIsNotNull(itemLayout, "LayoutInflater.from(cont…header_review_fine, null)");
        return new HeaderViewHolder(itemLayout);
    }

    @Override
    public void bindViewHolder(HeaderViewHolder holder) {
        // A null holder or a missing title view makes binding a no-op.
        if (holder != null) {
            TextView tv_item_driver = holder.getTitleView();
            if (tv_item_driver != null) {
                tv_item_driver.setText(title);
            }
        }
    }
}
