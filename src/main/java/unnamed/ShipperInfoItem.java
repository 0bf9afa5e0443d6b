/*
 * Adapter row that names the withdrawing driver. bindViewHolder copies the name and phone from the
 * ShipperModel into the holder's views. It shows a profile button only while the driver has no
 * registered bank account, and a click on it goes to the WalletNavigationView's openProfile.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;

/**
 * Who withdraws: the driver's name and phone. A driver with no bank account yet is offered the
 * profile, where it is registered.
 */
public final class ShipperInfoItem extends RecyclerItem<ShipperInfoItem.Holder> {
    public final ShipperModel shipper;
    public final WalletNavigationView listener;

    public ShipperInfoItem(ShipperModel shipper, WalletNavigationView listener) {
        this.shipper = shipper;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with no parent drops the layout root's own width and height attributes.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_shipper_info, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.nameText.setText(shipper.getName());
        holder.phoneText.setText(shipper.getPhone());
        boolean noAccount = !shipper.isAlreadyRegisteredBankAccount();
        // Visibility is set in both cases because a recycled holder may still show the button from
        // an earlier driver; for example, a driver with a registered account gets GONE.
        holder.profileButton.setVisibility(noAccount ? View.VISIBLE : View.GONE);
        holder.profileButton.setOnClickListener(v -> listener.openProfile());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView phoneText;
        public final View profileButton;

        public Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvShipperName);
            phoneText = itemView.findViewById(R.id.tvShipperPhone);
            profileButton = itemView.findViewById(R.id.btnOpenProfile);
        }
    }
}
