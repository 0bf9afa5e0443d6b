/*
 * One row of the city picker, built and bound through the RecyclerItem hooks. createViewHolder
 * inflates the row, and bindViewHolder sets the name, the selected state and the tap handler from
 * this item's fields. A tap passes the city straight to CityItemListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import lozi.ship.model.CityModel;

/**
 * One city row of the city picker; a tap reports the city to its listener.
 */
public final class CityItem extends RecyclerItem<CityItem.ViewHolder> {
    public final CityModel city;
    public final boolean selected;
    public final CityItemListener listener;

    public CityItem(CityModel city, boolean selected, CityItemListener listener) {
        this.city = city;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating without a parent ignores the layout params on the row's root element.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.nameView.setText(city.getName());
        // The selected flag drives the row's selected drawable state; it is set on every bind, so
        // a recycled row does not keep a stale highlight.
        holder.itemView.setSelected(selected);
        // The tap handler is replaced on every bind, so a recycled holder reports the city it
        // shows now.
        holder.itemView.setOnClickListener(v -> listener.onCitySelected(city));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextViewEx nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
