/*
 * Caches the six child views of one order row so an adapter can fill them without repeating
 * findViewById. The constructor looks each view up once by id, and the getters return those same
 * references on every call.
 */
package unnamed;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextViewEx addressView;
    public final TextViewEx dateView;
    public final TextViewEx priceView;
    public final TextViewEx statusView;
    public final TextViewEx titleView;

    /**
     * The date field is bound to the view with id time, not a date id; a layout missing any of
     * these ids leaves that field null rather than failing here.
     */
    public OrderItemViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.titleView = (TextViewEx) view.findViewById(R.id.title);
        this.priceView = (TextViewEx) view.findViewById(R.id.price);
        this.dateView = (TextViewEx) view.findViewById(R.id.time);
        this.addressView = (TextViewEx) view.findViewById(R.id.address);
        this.statusView = (TextViewEx) view.findViewById(R.id.status);
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final TextViewEx getTitleView() {
        return this.titleView;
    }

    public final TextViewEx getPriceView() {
        return this.priceView;
    }

    public final TextViewEx getDateView() {
        return this.dateView;
    }

    public final TextViewEx getAddressView() {
        return this.addressView;
    }

    public final TextViewEx getStatusView() {
        return this.statusView;
    }
}
