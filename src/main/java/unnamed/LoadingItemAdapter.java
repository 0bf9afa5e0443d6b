package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Loading item view of a list
 */
public class LoadingItemAdapter extends AdapterItem<LoadingViewHolder> {

    //  Create ViewHolder will be return for this item view
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the layout params on the layout's root are not applied
        // by inflation.
        return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loading_layout, null));
    }

    /**
     * Left empty on purpose, because the loading row has no data to bind.
     */
    @Override
    public void bindViewHolder(LoadingViewHolder viewHolder) {

    }

}
