package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Heading above the orders a withdraw waits on: why they must be reported first.
 */
public final class NeedValidationHeaderBinder extends AdapterDelegate<BaseViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.header_order_need_validation_item, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
    }
}
