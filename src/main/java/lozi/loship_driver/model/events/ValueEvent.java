/*
 * Generic event that pairs any caller-chosen name with one value of type T, which may be null.
 */
package lozi.loship_driver.model.events;

public class ValueEvent<T> extends Event {

    public T value;

    public ValueEvent(String eventName, T value) {
        super(eventName);
        this.value = value;
    }

    public T getValue(){
        return value;
    }
}
