package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the static shipper-wallet method row; the layout shows everything itself.
 */
public final class ShipperWalletViewHolder extends RecyclerView.ViewHolder {
    public ShipperWalletViewHolder(View itemView) {
        super(itemView);
    }
}
