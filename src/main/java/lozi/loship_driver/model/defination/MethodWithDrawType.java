/*
 * Two plain constants with no SerializedName mapping and no stored value, unlike
 * WithdrawMethodType.
 */
package lozi.loship_driver.model.defination;

public enum MethodWithDrawType {
    TRANSFER_BANK,

    RECEIVED_MONEY_OFFICE,
}
