/*
 * Pairs an app id and an app transaction id, both as Strings, with getters and setters.
 * ZaloPayInfoModel uses the same two names but keeps the app id as an int.
 */
package lozi.loship_driver.model.charge_money;

import lozi.loship_driver.model.BaseModel;

public class EPayInfoModel extends BaseModel {
    private String appid;
    private String apptransid;

    public String getAppid() {
        return appid;
    }

    public String getApptransid() {
        return apptransid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setApptransid(String apptransid) {
        this.apptransid = apptransid;
    }
}
