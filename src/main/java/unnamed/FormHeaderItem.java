/*
 * Supplies a header row whose layout is static: the holder only wraps the inflated view, and
 * binding sets nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Heading of the form for buying a policy for a family member.
 */
public final class FormHeaderItem extends RecyclerItem<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_form_header, null);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * There is nothing to bind, because the row shows only what its layout holds.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
    }
}
