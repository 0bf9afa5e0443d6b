/*
 * Maps each PaymentMethodName ordinal to a case number from 1 to 7, in the order listed, so switch
 * statements can branch on payment method. A constant without an entry keeps 0.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentMethodNameSwitchMap2 {
    /**
     * Sized from values() when the class loads, so every constant has a slot; for example, COD's
     * slot is at its own ordinal and holds 7.
     */
    public static final int[] $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName = new int[PaymentMethodName.values().length];

    static {
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.ZALOPAYAPP.ordinal()] = 1;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.CC.ordinal()] = 2;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYCC.ordinal()] = 3;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.FULLPAYMENT.ordinal()] = 4;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYFULLPAYMENT.ordinal()] = 5;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.MOMOPAY.ordinal()] = 6;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.COD.ordinal()] = 7;
    }
}
