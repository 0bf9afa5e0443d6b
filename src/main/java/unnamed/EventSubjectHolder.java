package unnamed;

import lozi.loship_driver.model.events.Event;

public class EventSubjectHolder {
    public static cd0<Event> eventSubject;

    /**
     * Created on the first call, and the same instance is returned afterwards.
     */
    public static cd0<Event> getEventSubject() {
        if (eventSubject == null) {
            eventSubject = cd0.Z();
        }
        return eventSubject;
    }
}
