package unnamed;

import lozi.loship_driver.model.insurances.InsuranceStatus;

/**
 * Case numbers of the status switches in {@link InsuranceItemDelegate} and {@link InsuranceItem2}: EXPIRE 1, ACTIVE 2,
 * EXPIRE_SOON 3, ACTIVE_SOON 4, PENDING 5, one table for the text and one for the colour.
 */
public final class InsuranceItemWhenMappings {
    public static final int[] $SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus = new int[InsuranceStatus.values().length];
    public static final int[] $SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus$ = new int[InsuranceStatus.values().length];

    static {
        InsuranceStatus[] order = {InsuranceStatus.EXPIRE, InsuranceStatus.ACTIVE, InsuranceStatus.EXPIRE_SOON, InsuranceStatus.ACTIVE_SOON, InsuranceStatus.PENDING};
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus[order[i].ordinal()] = i + 1;
            $SwitchMap$lozi$loship_driver$model$insurances$InsuranceStatus$[order[i].ordinal()] = i + 1;
        }
    }
}
