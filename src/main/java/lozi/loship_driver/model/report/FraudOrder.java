/*
 * Exposes a single count read-only through getNotReportedOrder; nothing here sets it, so it
 * defaults to 0.
 */
package lozi.loship_driver.model.report;

import lozi.loship_driver.model.BaseModel;

@SuppressWarnings("unused")
public class FraudOrder extends BaseModel {
    private int notReportedOrders;

    public int getNotReportedOrder() {
        return notReportedOrders;
    }
}
