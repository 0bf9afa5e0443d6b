/*
 * Carries one typed value alongside the name passed to the Event constructor.
 */
package lozi.ship.model.event;

public class ValueEvent<T> extends Event {
    public T value;

    public ValueEvent(String what, T value) {
        super(what);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
