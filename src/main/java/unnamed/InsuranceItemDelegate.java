/*
 * Binds one InsuranceModel to an insurance list row: a status label and colour chosen from the
 * status, the start and end dates, and a click that passes the insurance id to openDetail.
 * createViewHolder inflates the row layout and wraps it in InsuranceItemViewHolder, and
 * bindViewHolder fills it. Status cases are picked through lookup arrays indexed by the enum
 * ordinal, one array for the text and another for the colour, so the case numbers are array
 * entries rather than ordinals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceStatus;

public final class InsuranceItemDelegate extends AdapterDelegate<InsuranceItemViewHolder> {
    public final InsuranceModel insurance;
    public Function1<? super Integer, Unit> openDetail;

    
    /**
     * Intrinsics throws on a null argument, naming it insurance or openDetail.
     */
    public InsuranceItemDelegate(InsuranceModel insuranceModel, Function1<? super Integer, Unit> mapper) {
        Intrinsics.checkParameterIsNotNull(insuranceModel, "insurance");
        Intrinsics.checkParameterIsNotNull(mapper, "openDetail");
        this.insurance = insuranceModel;
        this.openDetail = mapper;
    }

    
    @Override
    public void bindViewHolder(InsuranceItemViewHolder viewHolder) {
        // Stays empty when the status maps to case 5, which leaves the label blank.
        String statusText = "";
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        if (this.insurance.getStatus() == null) {
            TextView statusView = viewHolder.getTvStatus();
            Intrinsics.checkExpressionValueIsNotNull(statusView, "tvStatus");
            statusView.setText("");
        } else {
            TextView statusView = viewHolder.getTvStatus();
            Intrinsics.checkExpressionValueIsNotNull(statusView, "tvStatus");
            InsuranceStatus status = this.insurance.getStatus();
            if (status != null) {
                // The case number is the array's entry at the ordinal; an entry outside 1 to 5
                // throws NoWhenBranchMatchedException.
                switch (InsuranceItemWhenMappings.$SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus[status.ordinal()]) {
                    case 1:
                        statusText = AppResources2.getString2(R.string.insurance_expire);
                        break;
                    case 2:
                        statusText = AppResources2.getString2(R.string.insurance_active);
                        break;
                    case 3:
                        statusText = AppResources2.getString2(R.string.insurance_expire_soon);
                        break;
                    case 4:
                        statusText = AppResources2.getString2(R.string.insurance_active_soon);
                        break;
                    case 5:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            statusView.setText(statusText);
        }
        // A null status gives gray text; the label was already set to empty above.
        if (this.insurance.getStatus() == null) {
            viewHolder.getTvStatus().setTextColor(AppResources2.getColor3(R.color.gray_9b));
        } else {
            TextView statusView = viewHolder.getTvStatus();
            InsuranceStatus status2 = this.insurance.getStatus();
            int color;
            if (status2 != null) {
                // Reads a second mapping array: entries 1, 3 and 4 give gray, yellow and red,
                // while 2, 5 or any other value give green, so this switch never throws.
                switch (InsuranceItemWhenMappings.$SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus$[status2.ordinal()]) {
                    case 1:
                        color = AppResources2.getColor3(R.color.gray_9b);
                        break;
                    case 3:
                        color = AppResources2.getColor3(R.color.yellow_f5);
                        break;
                    case 4:
                        color = AppResources2.getColor3(R.color.red_eo);
                        break;
                    case 2:
                    case 5:
                    default:
                        color = AppResources2.getColor3(R.color.green_44);
                        break;
                }
            } else {
                // getStatus is read again here; if that second read returns null the colour falls
                // back to green.
                color = AppResources2.getColor3(R.color.green_44);
            }
            statusView.setTextColor(color);
        }
        TextView timeView = viewHolder.getTvTime();
        Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
        // Both ends use the dd/MM/yyyy pattern joined by " - ", so the row shows one start - end
        // range.
        timeView.setText(DateUtils.formatUtcString(this.insurance.getStartAt(), "dd/MM/yyyy") + " - " + DateUtils.formatUtcString(this.insurance.getEndAt(), "dd/MM/yyyy"));
        // The action reads openDetail at click time, so replacing that public field after binding
        // changes what the click calls.
        UiExtensionsKt.setOnClickAction(viewHolder.itemView, new OpenDetailAction());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflated without a parent, so the root's layout_* attributes are not turned into layout
        // params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_insurance, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026out.item_insurance, null)");
        return new InsuranceItemViewHolder(inflate);
    }

    // Click action that opens the detail of this insurance
    public final class OpenDetailAction extends Lambda implements Function0 {
        /**
         * super(0) sets the arity to zero arguments, matching Function0.
         */
        OpenDetailAction() {
            super(0);
        }

        /**
         * Passes this row's insurance id to whatever openDetail holds now.
         */
        public final void run() {
            InsuranceItemDelegate.this.openDetail.invoke(InsuranceItemDelegate.this.insurance.getId());
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }
}
