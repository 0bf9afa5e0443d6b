/*
 * Adapter delegate for one district row. It inflates item_district, writes the district name, and
 * shows the check image only when the district is selected. An unselected row uses INVISIBLE, so
 * it keeps the same layout as a selected one. A tap passes this district to the onSelect function.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import lozi.loship_driver.R;
import lozi.loship_driver.model.DistrictModel;

/**
 * One district row of the district picker, with its check; a tap hands the district on.
 */
public final class DistrictItem extends AdapterDelegate<DistrictItem.ViewHolder> {
    public final DistrictModel district;
    public final boolean selected;
    public final Function1 onSelect;

    public DistrictItem(DistrictModel district, boolean selected, Function1 onSelect) {
        this.district = district;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        // With a null parent, the layout_ attributes of the row's root are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_district, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.nameView.setText(district.getName());
        holder.checkView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The listener is set on every bind, replacing the one left by the district this holder
        // showed before.
        holder.itemView.setOnClickListener(v -> onSelect.invoke(district));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View checkView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_district_name);
            checkView = itemView.findViewById(R.id.img_district_check);
        }
    }
}
