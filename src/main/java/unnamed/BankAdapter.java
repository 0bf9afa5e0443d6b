/*
 * Renders a single bank as one list row. The inflated item_bank layout shows a check icon when the
 * bank is selected, the bank's name with its alias in parentheses, and its logo loaded through
 * Glide. Tapping the row passes the bound bank to the OnBankClickListener, so any change to the
 * selection is left to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.BankModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class BankAdapter extends AdapterDelegate<BankViewHolder> {

    public BankModel bank;
    public OnBankClickListener listener;

    public BankAdapter(BankModel bank, OnBankClickListener listener) {
        this.bank = bank;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout params of the row's root are not resolved against any
        // parent at inflation time.
        return new BankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank, null));
    }

    @Override
    public void bindViewHolder(BankViewHolder holder) {
        // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows line
        // up.
        if (bank.isSelected())
            holder.checkedIcon.setVisibility(View.VISIBLE);
        else
            holder.checkedIcon.setVisibility(View.INVISIBLE);

        // For example, name "ABC" with alias "XYZ" gives "ABC(XYZ)", with no space before the
        // parenthesis.
        holder.bankName.setText(bank.getName() + "(" + bank.getAlias() + ")");

        // Show image from URL
        RequestBuilder<Drawable> request = Glide.with(holder.bankIcon.getContext()).load(bank.getImage());
        // The corner radius is 5 dp converted to pixels for the icon's context, and the
        // placeholder shows while the image loads.
        request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DimenUtils.dpToPx(5, holder.bankIcon.getContext())))
                .placeholder(R.drawable.ic_noti_placeholder));
        request.into(holder.bankIcon);

        // Handle click listener
        holder.itemView.setOnClickListener(view -> onItemClick(view));
    }

    private void onItemClick(View view) {
        listener.onBankSelected(bank);
    }

    public interface OnBankClickListener {
        void onBankSelected(BankModel bank);
    }
}
