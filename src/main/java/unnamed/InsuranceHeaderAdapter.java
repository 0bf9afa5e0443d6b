/*
 * Adapter delegate for the insurance header row. It inflates the header layout and fills the
 * description from a string resource with the package's price per day and compensation. Taps on
 * the action view go to the listener's startDetailForResult. Both values come from the
 * InsurancePackages given at construction, so every bind shows the same text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsurancePackages;

public final class InsuranceHeaderAdapter extends AdapterDelegate<InsuranceHeaderViewHolder> {

    public final InsurancePackages data;
    public final InsuranceActionListener listener;

    public InsuranceHeaderAdapter(InsurancePackages data, InsuranceActionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With a null parent, the layout's root gets no layout params from a parent at inflation
        // time.
        View view = LayoutInflater.from(context).inflate(R.layout.header_insurance_item_view, null);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…nsurance_item_view, null)");
        return new InsuranceHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InsuranceHeaderViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Both formatters wrap this one builder, so after the first apply puts the price in place
        // of '%s1', the second formatter works on that result and swaps '%s2' for the formatted
        // compensation.
        final SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder(AppResources.getString(R.string.description_insurance));
        SpannableFormatter pricePerDayFormatter = SpannableFormatter.of(descriptionBuilder);
        pricePerDayFormatter.replace("%s1",
                                MoneyFormatter.format(data.getPricePerDay()));
        pricePerDayFormatter.apply();
        SpannableFormatter compensationFormatter = SpannableFormatter.of(descriptionBuilder);
        compensationFormatter.replace("%s2",
                        MoneyFormatter.format(data.getCompensation()));
        compensationFormatter.apply();
        TextView view = viewHolder.getDescriptionView();
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.tvDescription");
        view.setText(descriptionBuilder);
        // A fresh click action is set on every bind; it reaches the listener through the static
        // accessor below.
        UiExtensionsKt.setOnClickAction(viewHolder.getActionView(), new Function0() {
            @Override
            public Object invoke() {
                call();
                return Unit.INSTANCE;
            }

            public final void call() {
                InsuranceHeaderAdapter.getListener(InsuranceHeaderAdapter.this).startDetailForResult();
            }
        });
    }

    /**
     * Static accessor the anonymous click action uses to reach the listener.
     */
    public static final InsuranceActionListener getListener(InsuranceHeaderAdapter adapter) {
        return adapter.listener;
    }
}
