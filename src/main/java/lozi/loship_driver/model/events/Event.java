/*
 * Holds one key string set in the constructor. It does not extend BaseModel, so, unlike the
 * models, it is not Serializable.
 */
package lozi.loship_driver.model.events;

public class Event {
    private String key;

    public Event(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
