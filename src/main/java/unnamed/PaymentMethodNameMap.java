/*
 * Maps each PaymentMethodName constant's ordinal to a fixed case number from 1 to 8, so that a
 * switch can branch on small, stable ints whatever the enum's declaration order. The table is
 * filled once, when the class is initialized.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentMethodNameMap {
    /**
     * Sized to the enum's current number of constants and indexed by ordinal; any constant not
     * assigned below keeps 0.
     */
    public static final int[] $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName = new int[PaymentMethodName.values().length];

    static {
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.ZALOPAYAPP.ordinal()] = 1;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.CC.ordinal()] = 2;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.FULLPAYMENT.ordinal()] = 3;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.MOMOPAY.ordinal()] = 4;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.COD.ordinal()] = 5;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYFULLPAYMENT.ordinal()] = 6;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYCC.ordinal()] = 7;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.SHIPPER_WALLET.ordinal()] = 8;
    }
}
