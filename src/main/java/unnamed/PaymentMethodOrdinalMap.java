/*
 * Translates each PaymentMethodName into a fixed switch case number, from 1 for COD to 8 for
 * SHIPPER_WALLET, indexed by the constant's ordinal, so switch labels do not depend on the order
 * in which the constants are declared.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentMethodOrdinalMap {

    /**
     * Sized to the enum's constant count, and any constant not assigned in the static block keeps
     * 0, which no case label matches. A switch on CC reads the slot at CC's ordinal and gets 3.
     */
    public static final int[] $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName = new int[PaymentMethodName.values().length];

    static {
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.COD.ordinal()] = 1;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.ZALOPAYAPP.ordinal()] = 2;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.CC.ordinal()] = 3;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.FULLPAYMENT.ordinal()] = 4;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYFULLPAYMENT.ordinal()] = 5;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.EPAYCC.ordinal()] = 6;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.MOMOPAY.ordinal()] = 7;
        $SwitchMap$lozi$loship_driver$model$payment_fee_method$PaymentMethodName[PaymentMethodName.SHIPPER_WALLET.ordinal()] = 8;
    }
}
