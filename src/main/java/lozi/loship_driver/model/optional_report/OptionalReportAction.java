/*
 * Lists the report request kinds a driver can raise, plus saving an order.
 */
package lozi.loship_driver.model.optional_report;

public enum OptionalReportAction {
    REQUEST_BUY_BACK,
    REQUEST_INCORRECT_DISTANCE,
    REQUEST_CONTACT_REASON,
    REQUEST_ANOTHER_REASON,
    REQUEST_SUSPICIOUS_ORDER,
    SAVE_ORDER
}
