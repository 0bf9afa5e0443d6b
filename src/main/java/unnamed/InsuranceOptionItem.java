/*
 * A delegate item for the insurance part of a return request, built from fixed flags and
 * callbacks. Each bind restores the checkbox, the package price and the submit state from those
 * values, and sends user actions back through the callbacks. The item never updates its own
 * fields: the owning screen keeps the state and has to bind a new item for a change to take
 * effect.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsurancePackages;

/**
 * Insurance slot of the return request: the claim box (shown only while the policy may be used),
 * the package offered, and the submit button, enabled once the request is complete.
 */
public class InsuranceOptionItem extends AdapterDelegate<InsuranceOptionItem.Holder> {
    public final boolean submittable;
    public final boolean agreed;
    public final Function1<Boolean, Unit> onAgreed;
    public final Function0<Unit> onSubmit;
    public final boolean insuranceActive;
    public final InsurancePackages insurancePackage;
    public final Function0<Unit> onValidate;

    public InsuranceOptionItem(boolean submittable, boolean agreed, Function1<Boolean, Unit> onAgreed, Function0<Unit> onSubmit,
                               boolean insuranceActive, InsurancePackages insurancePackage, Function0<Unit> onValidate) {
        this.submittable = submittable;
        this.agreed = agreed;
        this.onAgreed = onAgreed;
        this.onSubmit = onSubmit;
        this.insuranceActive = insuranceActive;
        this.insurancePackage = insurancePackage;
        this.onValidate = onValidate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_insurance_option, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        // The listener is cleared before setChecked so that restoring the stored value is not
        // reported to onAgreed as a user change.
        holder.agree.setOnCheckedChangeListener(null);
        holder.agree.setChecked(agreed);
        // When the policy cannot be used, the box is GONE but still holds the agreed value.
        holder.agree.setVisibility(insuranceActive ? View.VISIBLE : View.GONE);
        holder.agree.setOnCheckedChangeListener((button, checked) -> onAgreed.invoke(checked));
        if (insurancePackage != null) {
            holder.packageText.setVisibility(View.VISIBLE);
            // With a package, the line shows its price as formatted by MoneyFormatter; without
            // one, the line is hidden.
            holder.packageText.setText(MoneyFormatter.format(insurancePackage.getPrice()));
        } else {
            holder.packageText.setVisibility(View.GONE);
        }
        // The click stays wired even when the line is hidden, because a GONE view receives no taps
        // anyway.
        holder.packageText.setOnClickListener(v -> onValidate.invoke());
        // submittable is computed by the caller; this item only mirrors it on the button.
        holder.submit.setEnabled(submittable);
        holder.submit.setOnClickListener(v -> onSubmit.invoke());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox agree;
        public final TextView packageText;
        public final TextView submit;

        public Holder(View itemView) {
            super(itemView);
            agree = itemView.findViewById(R.id.cb_use_insurance);
            packageText = itemView.findViewById(R.id.tv_insurance_package);
            submit = itemView.findViewById(R.id.tv_submit_return);
        }
    }
}
