/*
 * Adapter row that inflates item_method_shipper_wallet into a ShipperWalletViewHolder and binds
 * nothing, so the row shows the layout exactly as inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShipperWalletItem extends AdapterItem<ShipperWalletViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With no parent passed, layout_ attributes on the XML root are not turned into layout
        // params here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_method_shipper_wallet, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…hod_shipper_wallet, null)");
        return new ShipperWalletViewHolder(view);
    }

    @Override
    public void bindViewHolder(ShipperWalletViewHolder shipperWalletViewHolder) {
    }
}
