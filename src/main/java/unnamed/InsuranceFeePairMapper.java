package unnamed;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * Pairs every payment method it receives with the one request detail given at construction.
 */
public final class InsuranceFeePairMapper<T, R> implements Function {

    public final InsuranceRequestDetailModel insuranceModel;

    public InsuranceFeePairMapper(InsuranceRequestDetailModel insuranceRequestDetailModel) {
        this.insuranceModel = insuranceRequestDetailModel;
    }

    @Override
    public Object apply(Object value) {
        return apply((PaymentFeeMethod) value);
    }

    /**
     * The pair is detail first, method second; the subscriber in the presenter reads them in that
     * order.
     */
    public final Pair<InsuranceRequestDetailModel, PaymentFeeMethod> apply(
            PaymentFeeMethod it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new Pair<>(insuranceModel, it);
    }
}
