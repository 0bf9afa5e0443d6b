/*
 * A list row showing one fixed title: createViewHolder inflates the title layout into a plain
 * holder, and bindViewHolder writes the stored title into its text view on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * A section title row.
 */
public final class TitleItem extends RecyclerItem<RecyclerView.ViewHolder> {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent the inflater attaches nothing; the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_title, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(title);
    }
}
