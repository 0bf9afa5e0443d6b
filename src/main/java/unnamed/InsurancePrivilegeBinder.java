/*
 * Shows an insurance package's privilege text in a single TextView row. The text comes from a
 * string resource: its %s1 placeholder becomes the bolded price text and its %s2 becomes the
 * bolded responsibility title. The package is fixed at construction, and createViewHolder inflates
 * the row layout into a TextViewHolder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsurancePackages;

public final class InsurancePrivilegeBinder extends AdapterItem<TextViewHolder> {
    public final InsurancePackages insurance;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_privilege, null);
        return new TextViewHolder(view);
    }

    @Override
    public void bindViewHolder(TextViewHolder textViewHolder) {
        // A null holder is skipped and nothing is bound.
        if (textViewHolder != null) {
            SpannableStringBuilder message = new SpannableStringBuilder(ResourceUtil.getString2(R.string.insurance_previlege));
            SpannableFormatter priceHelper = SpannableFormatter.of(message);
            // The price is formatted with formatNumberWithDong and placed into the insurance_price
            // string before it replaces %s1.
            priceHelper.replace("%s1", ResourceUtil.getFormattedString(R.string.insurance_price, FormatUtils.formatNumberWithDong(this.insurance.getPrice())));
            priceHelper.setStyle(Typeface.DEFAULT_BOLD);
            priceHelper.apply();
            // Both formatters wrap the same message builder, and that builder is the text finally
            // set on the view.
            SpannableFormatter titleHelper = SpannableFormatter.of(message);
            titleHelper.replace("%s2", ResourceUtil.getString2(R.string.insurance_responsibility_title));
            titleHelper.setStyle(Typeface.DEFAULT_BOLD);
            titleHelper.apply();
            TextView content = textViewHolder.getTextView();
            content.setText(message);
        }
    }

    public InsurancePrivilegeBinder(InsurancePackages insuranceModel) {
        super();
        this.insurance = insuranceModel;
    }
}
