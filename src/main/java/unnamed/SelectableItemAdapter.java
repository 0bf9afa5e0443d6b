/*
 * ListView adapter that shows SelectableItem rows, each with a title and a check icon that is
 * visible only for selected items. Row views are recycled through a ViewHolder stored as the
 * view's tag. The filter returns the full list unchanged and only notifies observers, so filtering
 * never hides rows. Vertical padding depends on position: 20dp at the outer edges of the list and
 * 6dp elsewhere, with a divider shown only on the first row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import java.util.ArrayList;

import lozi.loship_driver.R;

import lozi.upload.widgets.TextViewEx;

public class SelectableItemAdapter extends BaseAdapter implements Filterable {

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The constraint is ignored; the results carry the same list instance and its
                // size.
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder {


        public TextViewEx title;
        public ImageView icon;

        public View divider;
        public View container;
    }

    public ArrayList<SelectableItem> items = new ArrayList<>(0);

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public SelectableItem getItem(int position) {
        return items.get(position);
    }

    public ArrayList<SelectableItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<SelectableItem> items) {
        // The list is stored by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectableItem item = getItem(position);
        if (item != null) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated with a null parent, so layout params declared on the layout root are
                // not applied.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, null);
                viewHolder = new ViewHolder();

                viewHolder.icon = convertView.findViewById(R.id.icon);
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.divider = convertView.findViewById(R.id.divider);

                viewHolder.container = convertView.findViewById(R.id.container);

                convertView.setTag(viewHolder);
            } else {
                // A recycled view is expected to carry the ViewHolder set above, since its tag is
                // cast without a check.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final int minVerticalPadding = DisplayUtils.dpToPx(6);
            final int maxVerticalPadding = DisplayUtils.dpToPx(20);

            // Example: in a three-row list, row 0 gets 20dp top and 6dp bottom, row 1 gets 6dp on
            // both, and row 2 gets 6dp top and 20dp bottom; a single row gets only the 20dp top,
            // because the last-row test sits in the else branch.
            int topPadding = minVerticalPadding;
            int bottomPadding = minVerticalPadding;
            if (position == 0) {
                topPadding = maxVerticalPadding;
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.GONE);
                if (position == getCount() - 1) {
                    bottomPadding = maxVerticalPadding;
                }
            }
            // Left and right padding are reset to 0 on every bind.
            viewHolder.container.setPadding(0, topPadding, 0, bottomPadding);


            viewHolder.title.setText(item.getTitle());

            if (item.isSelected()) {
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                viewHolder.icon.setVisibility(View.INVISIBLE);
            }


        }
        // For a null item the passed view is returned untouched, which may itself be null.
        return convertView;
    }
}
