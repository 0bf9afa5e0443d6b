/*
 * Read-only pair of an int app id and a transaction token string; there are only getters, so the
 * shown methods never set them.
 */
package lozi.loship_driver.model.charge_money;

import lozi.loship_driver.model.BaseModel;

public class PaymentModel extends BaseModel {
    private int appId;
    private String zpTransToken;

    public int getAppId() {
        return appId;
    }

    public String getZpTransToken() {
        return zpTransToken;
    }
}
