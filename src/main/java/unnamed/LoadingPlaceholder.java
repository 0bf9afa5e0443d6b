package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import lozi.loship_driver.R;

/**
 * The loading row shown while a page loads.
 */
public class LoadingPlaceholder extends RowItem {
    @Override
    public BaseViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loading_layout, null));
    }
}
