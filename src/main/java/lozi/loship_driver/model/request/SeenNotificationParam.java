/*
 * Request body holding one type string, taken from the SeenNotificationType at construction.
 */
package lozi.loship_driver.model.request;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.defination.SeenNotificationType;

public final class SeenNotificationParam extends BaseModel {
    private String type;

    /**
     * Calls getValue on the given type, so passing null throws NullPointerException.
     */
    public SeenNotificationParam(SeenNotificationType type) {
        this.type = type.getValue();
    }
}
