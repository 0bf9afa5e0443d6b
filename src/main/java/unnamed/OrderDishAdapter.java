/*
 * Adapter delegate that renders one dish row and decides whether it can be tapped.
 * onCreateViewHolder inflates the row into a MerchantImageViewHolder. When a dish id exists,
 * onBindViewHolder shows the holder's next image and wires a tap that reports the dish name and id
 * to the LineActionListener. Without an id, it installs a click listener that ignores taps and
 * hides that image.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class OrderDishAdapter extends AdapterDelegate<MerchantImageViewHolder> {
    public final LineActionListener listener;
    public final String dishId;
    public final String dishName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflated with a null parent, so the layout root's own layout params are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_losend_order_dish_layout, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026_order_dish_layout, null)");
        return new MerchantImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MerchantImageViewHolder merchantImageViewHolder) {
        if (this.dishId != null) {
            View nextImageView = merchantImageViewHolder != null ? merchantImageViewHolder.getNextImageView() : null;
            if (nextImageView != null) {
                nextImageView.setVisibility(View.VISIBLE);
            }
            // unit records whether the click listener was set. Only then does the method return
            // early; otherwise it falls through to the inert state.
            Unit unit = null;
            View itemView = merchantImageViewHolder != null ? merchantImageViewHolder.itemView : null;
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    final OrderDishAdapter ctx;

                    {
                        this.ctx = OrderDishAdapter.this;
                    }

                    @Override
                    public final void onClick(View view) {
                        // Reads the adapter's fields at click time; they are final, so the values
                        // equal those given at construction.
                        this.ctx.getListener().onLineNoteUpdated(this.ctx.getDishName(), this.ctx.getDishId());
                    }
                });
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        View itemView2 = merchantImageViewHolder != null ? merchantImageViewHolder.itemView : null;
        if (itemView2 != null) {
            // Replaces any listener left from an earlier binding of this recycled holder, so taps
            // do nothing.
            itemView2.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        View nextImageView2 = merchantImageViewHolder != null ? merchantImageViewHolder.getNextImageView() : null;
        if (nextImageView2 != null) {
            // INVISIBLE, so the view keeps its space.
            nextImageView2.setVisibility(View.INVISIBLE);
        }
        Unit unit2 = Unit.INSTANCE;
    }

    /**
     * dishId may be null, which makes the row inert; the listener and name must not be null.
     */
    public OrderDishAdapter(LineActionListener mListener, String dishId, String nameDish) {
        Intrinsics.checkParameterIsNotNull(mListener, "mListener");
        Intrinsics.checkParameterIsNotNull(nameDish, "nameDish");
        this.listener = mListener;
        this.dishId = dishId;
        this.dishName = nameDish;
    }

    public final LineActionListener getListener() {
        return this.listener;
    }

    public final String getDishName() {
        return this.dishName;
    }

    public final String getDishId() {
        return this.dishId;
    }
}
