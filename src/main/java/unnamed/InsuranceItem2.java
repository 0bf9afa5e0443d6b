/*
 * Adapter row that shows one insurance record. It inflates item_insurance_vbi, then on each bind
 * fills in the status text and color, the owner's phone and name, and a formatted id, and makes a
 * tap on the row pass the insurance id to openDetail. The status text and its color come from two
 * separate switches, each keyed through its own ordinal map in InsuranceItemWhenMappings. A null
 * status shows empty text in gray.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceStatus;
import lozi.loship_driver.model.insurances.OwnerModel;

public final class InsuranceItem2 extends AdapterItem<InsuranceViewHolder2> {
    public final InsuranceModel insurance;
    /**
     * Not final, and the click action reads it only when a tap happens, so reassigning it changes
     * what later taps call without rebinding.
     */
    public Function1<? super Integer, Unit> openDetail;

    public InsuranceItem2(InsuranceModel insuranceModel, Function1<? super Integer, Unit> mapper) {
        Intrinsics.checkParameterIsNotNull(insuranceModel, "insurance");
        Intrinsics.checkParameterIsNotNull(mapper, "openDetail");
        this.insurance = insuranceModel;
        this.openDetail = mapper;
    }

    /**
     * These static getters let OpenDetailAction reach the item's fields from inside
     * bindViewHolder.
     */
    public static final InsuranceModel getInsurance(InsuranceItem2 insuranceItem2) {
        return insuranceItem2.insurance;
    }

    public static final Function1 getOpenDetail(InsuranceItem2 insuranceItem2) {
        return insuranceItem2.openDetail;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With no parent passed, layout_ attributes on the XML root are not turned into layout
        // params here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_insurance_vbi, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…item_insurance_vbi, null)");
        return new InsuranceViewHolder2(inflate);
    }

    @Override
    public void bindViewHolder(final InsuranceViewHolder2 insuranceViewHolder2) {
        String str;
        int i;
        String str2 = "viewHolder";
        Intrinsics.checkParameterIsNotNull(insuranceViewHolder2, str2);
        // Shared empty fallback for a missing status text and for a missing phone. It is
        // overwritten with the phone only after the status branch has finished using it.
        String str3 = "";
        if (this.insurance.getStatus() == null) {
            TextView tvStatus = insuranceViewHolder2.getTvStatus();
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
            tvStatus.setText(str3);
        } else {
            TextView tvStatus2 = insuranceViewHolder2.getTvStatus();
            Intrinsics.checkExpressionValueIsNotNull(tvStatus2, "tvStatus");
            InsuranceStatus status = this.insurance.getStatus();
            if (status != null) {
                // Cases follow the numbers that InsuranceItemWhenMappings assigns to each ordinal.
                // A status that the map does not cover reads 0 and throws
                // NoWhenBranchMatchedException.
                switch (InsuranceItemWhenMappings.$SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus[status.ordinal()]) {
                    case 1:
                        str = AppResources2.getString2(R.string.insurance_expire);
                        break;
                    case 2:
                        str = AppResources2.getString2(R.string.insurance_active);
                        break;
                    case 3:
                        str = AppResources2.getString2(R.string.insurance_expire_soon);
                        break;
                    case 4:
                        str = AppResources2.getString2(R.string.insurance_active_soon);
                        break;
                    case 5:
                        str = str3;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                str = str3;
            }
            tvStatus2.setText(str);
        }
        if (this.insurance.getStatus() == null) {
            insuranceViewHolder2.getTvStatus().setTextColor(AppResources2.getColor3(R.color.gray_9b));
        } else {
            TextView tvStatus3 = insuranceViewHolder2.getTvStatus();
            InsuranceStatus status2 = this.insurance.getStatus();
            if (status2 != null) {
                // This reads the array whose name ends in $, not the one used for the text, so a
                // case number here need not name the same status as in the text switch. Statuses
                // that map to no case throw here as well.
                switch (InsuranceItemWhenMappings.$SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus$[status2.ordinal()]) {
                    case 1:
                        i = AppResources2.getColor3(R.color.gray_9b);
                        break;
                    case 2:
                        i = AppResources2.getColor3(R.color.green_44);
                        break;
                    case 3:
                        i = AppResources2.getColor3(R.color.yellow_f5);
                        break;
                    case 4:
                        i = AppResources2.getColor3(R.color.yellow_f5);
                        break;
                    case 5:
                        i = AppResources2.getColor3(R.color.green_44);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            tvStatus3.setTextColor(i);
        }
        TextView tvPhone = insuranceViewHolder2.getTvPhone();
        Intrinsics.checkExpressionValueIsNotNull(tvPhone, "tvPhone");
        OwnerModel owner = this.insurance.getOwner();
        // A missing owner and a null phone both leave the empty string in place.
        String phone = owner != null ? owner.getPhone() : null;
        if (phone != null) {
            str3 = phone;
        }
        tvPhone.setText(str3);
        TextView tvId = insuranceViewHolder2.getTvId();
        Intrinsics.checkExpressionValueIsNotNull(tvId, "tvId");
        // The id is boxed and passed as the single format argument of the vbi_title string.
        tvId.setText(AppResources2.getFormattedString(R.string.vbi_title, Integer.valueOf(this.insurance.getId())));
        TextView tvNameUser = insuranceViewHolder2.getTvNameUser();
        Intrinsics.checkExpressionValueIsNotNull(tvNameUser, "tvNameUser");
        OwnerModel owner2 = this.insurance.getOwner();
        tvNameUser.setText(owner2 != null ? owner2.getName() : null);
        // Opens the insurance detail for this item's id on click
        final class OpenDetailAction extends LambdaBase<Unit> implements Function0<Unit> {
            OpenDetailAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // The callback and the id are both read when the tap fires, not when the row was
                // bound.
                getOpenDetail(InsuranceItem2.this).invoke(Integer.valueOf(getInsurance(InsuranceItem2.this).getId()));
                return Unit.INSTANCE;
            }
        }
        // Attached to itemView, the row's root, so a tap anywhere on the row opens the detail.
        UiExtensionsKt.setOnClickAction(insuranceViewHolder2.itemView, new OpenDetailAction());
    }
}
