/*
 * Nine report reasons as plain constants, with no wire names or text values.
 */
package lozi.loship_driver.model.defination;

public enum ReportAction {

    CANCEL_BY_CUSTOMER,
    AVOID_PHONE,
    CANCEL_BY_MERCHANT_SOLD_OUT,
    CANCEL_BY_MERCHANT_CLOSE,
    DEVICE_ISSUE,
    USER_CHEATING,
    ANOTHER,
    INVALID_PRODUCT,
    MERCHANT_NOT_ACTIVE,
}
