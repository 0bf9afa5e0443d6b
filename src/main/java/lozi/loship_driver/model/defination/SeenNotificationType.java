/*
 * Two constants carrying the text values "new" and "history", read through getValue(); there is no
 * parse method.
 */
package lozi.loship_driver.model.defination;

public enum SeenNotificationType {

    NEW_ORDER("new"),
    HISTORY_ORDER("history");

    public String value;

    SeenNotificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
