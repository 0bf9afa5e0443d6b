/*
 * Transaction kinds that Gson maps from their SerializedName strings. Many wire names differ from
 * the constant names: DEPOSIT is "shipper_deposit" and SHIPPER_PAY_FINE is
 * "shipper_payfine_with_wallet".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum TransactionAction {
    @SerializedName("new_done_order")
    NEW_DONE_ORDER,
    @SerializedName("advance")
    ADVANCE,
    @SerializedName("withdraw")
    WITHDRAW,
    @SerializedName("bonus")
    BONUS,
    @SerializedName("return_order")
    RETURN_ORDER,
    @SerializedName("shipper_deposit")
    DEPOSIT,
    @SerializedName("shipper_deposit_cash")
    DEPOSIT_CASH,
    @SerializedName("shipper_payfine_with_wallet")
    SHIPPER_PAY_FINE,
    @SerializedName("shipper_payment_policy_with_wallet")
    SHIPPER_PAYMENT_POLICY_WITH_WALLET,
    @SerializedName("shipper_payment_policy_vbi_with_wallet")
    SHIPPER_PAYMENT_POLICY_VBI_WITH_WALLET,
    @SerializedName("claim_policy")
    SHIPPER_CLAIM_POLICY,
    @SerializedName("shipper_payment_policy_sale_off_refund")
    SHIPPER_POLICY_SALE_OFF_REFUND,
    /**
     * Matches only the literal "unknown"; the annotation does not turn other unlisted text into
     * this constant.
     */
    @SerializedName("unknown")
    UNKNOWN
}
