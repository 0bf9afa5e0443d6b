/*
 * Holds one push-message payload: its FCM type and action, optional screen info, and a raw data
 * string that the caller interprets. The fields are private with getters only, so nothing in this
 * class sets them.
 */
package lozi.loship_driver.model.fcm;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.defination.FCMAction;
import lozi.loship_driver.model.defination.FCMType;

public class Data extends BaseModel {
    private FCMType type;
    private FCMAction action;
    private ScreenInfo screenInfo;
    private String data;

    public FCMType getType() {
        return type;
    }

    public FCMAction getAction() {
        return action;
    }

    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    public String getData() {
        return data;
    }
}
