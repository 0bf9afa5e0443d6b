/*
 * A wallet row listing the prices of the offered packages, one per line. Taps go to an
 * InsuranceItemListener: a tap on the whole row calls openInsurance, and a tap on the buy button
 * calls openInsuranceBuy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsurancePackages;

/**
 * The wallet tab's insurance row: the packages on offer with their prices. A tap opens the
 * driver's insurances; the buy button opens the purchase.
 */
public final class InsurancePackagesItem extends RecyclerItem<InsurancePackagesItem.Holder> {
    public final InsuranceItemListener listener;
    public final List<InsurancePackages> packages;

    public InsurancePackagesItem(InsuranceItemListener listener, List<InsurancePackages> packages) {
        this.listener = listener;
        this.packages = packages;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_insurance, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        StringBuilder text = new StringBuilder();
        // A newline goes before every price except the first, so two packages give two lines with
        // no trailing break, and an empty list gives empty text.
        for (InsurancePackages insurancePackage : packages) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(FormatUtils.formatNumberWithDong(insurancePackage.getPrice()));
        }
        holder.packagesText.setText(text);
        // The buy button has its own click listener, so a tap on it consumes the click and runs
        // openInsuranceBuy instead of the row's action.
        holder.itemView.setOnClickListener(v -> listener.openInsurance());
        holder.buyButton.setOnClickListener(v -> listener.openInsuranceBuy());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView packagesText;
        public final View buyButton;

        public Holder(View itemView) {
            super(itemView);
            packagesText = itemView.findViewById(R.id.tvInsurancePackages);
            buyButton = itemView.findViewById(R.id.btnBuyInsurance);
        }
    }
}
