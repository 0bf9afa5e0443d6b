/*
 * Holds an int app id and a String app transaction id with getters and setters; an unset app id
 * reads 0.
 */
package lozi.loship_driver.model.charge_money;

import lozi.loship_driver.model.BaseModel;

public class ZaloPayInfoModel extends BaseModel {
    private int appid;
    private String apptransid;

    public int getAppid() {
        return appid;
    }

    public String getApptransid() {
        return apptransid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setApptransid(String apptransid) {
        this.apptransid = apptransid;
    }
}
