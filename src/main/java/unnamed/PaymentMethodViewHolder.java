/*
 * Holds the views of one payment-method row in a RecyclerView list, looked up once so each binding
 * can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_driver.R;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final TextView titleView;
    public final ImageView iconView;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to the expected widget type, so the row layout must contain
        // itemContainer, itemTitle and itemIcon of those types.
        View child = itemView.findViewById(R.id.itemContainer);
        this.container = (ConstraintLayout) child;
        child = itemView.findViewById(R.id.itemTitle);
        this.titleView = (TextView) child;
        child = itemView.findViewById(R.id.itemIcon);
        this.iconView = (ImageView) child;
    }

    public final ConstraintLayout getContainer() {
        return this.container;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final ImageView getIconView() {
        return this.iconView;
    }
}
