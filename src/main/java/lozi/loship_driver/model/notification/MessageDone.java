/*
 * Holds a message string that has a getter but no setter.
 */
package lozi.loship_driver.model.notification;

import lozi.loship_driver.model.BaseModel;

public class MessageDone extends BaseModel {
    private String message;


    public String getMessage() {
        return message;
    }
}
