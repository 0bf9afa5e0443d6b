package lozi.ship.model.event;

import unnamed.ContextBinder;

/**
 * An event on the app's EventBus, keyed by its name: subscribers to that key receive it.
 */
public class Event extends ContextBinder {
    public String what;

    public Event(String what) {
        this.what = what;
    }

    public String getWhat() {
        return what;
    }

    @Override
    public String getKey() {
        return what;
    }
}
