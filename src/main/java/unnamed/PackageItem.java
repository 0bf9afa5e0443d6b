/*
 * Renders one add-money package: its amount with the dong suffix, a check icon, and a click on the
 * whole row. The item stores no selection of its own. The icon reflects packageModel.isSelected()
 * at bind time, so a change shows only once the row is bound again. A tap only passes the model to
 * the listener, which decides what selecting it means.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.add_money.PackageModel;

/**
 * One amount of the add-money package list, checked while it is the chosen one. A tap tells the
 * listener.
 */
public final class PackageItem extends RecyclerItem<PackageItem.Holder> {
    public final PackageModel packageModel;
    public final PackageSelectionListener listener;

    public PackageItem(PackageModel packageModel, PackageSelectionListener listener) {
        this.packageModel = packageModel;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_package_add_money, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.amountText.setText(FormatUtils.formatNumberWithDong(packageModel.getAmount()));
        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // state.
        holder.checkIcon.setImageResource(packageModel.isSelected() ? R.drawable.ic_check_circle : R.drawable.ic_check_circle_white);
        // Setting the click listener on every bind replaces the old one. A reused holder therefore
        // always reports the model it shows now.
        holder.itemView.setOnClickListener(v -> listener.onPackageSelected(packageModel));
    }

    /**
     * Looks up the two views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final ImageView checkIcon;

        public Holder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tvAmount);
            checkIcon = itemView.findViewById(R.id.imgCheck);
        }
    }
}
