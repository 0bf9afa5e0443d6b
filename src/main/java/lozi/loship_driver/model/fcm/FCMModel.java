/*
 * Top-level push message that pairs a notification part with the Data payload; both are private
 * with getters only and may be null.
 */
package lozi.loship_driver.model.fcm;

import lozi.loship_driver.model.BaseModel;

public class FCMModel extends BaseModel {
    private Notification notification;
    private Data data;

    public Data getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
