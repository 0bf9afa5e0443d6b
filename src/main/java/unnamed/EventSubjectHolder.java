/*
 * Lazily creates one PublishSubject of Event and returns that same instance on every later call.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.model.events.Event;

public class EventSubjectHolder {
    public static PublishSubject<Event> eventSubject;

    public static PublishSubject<Event> getEventSubject() {
        if (eventSubject == null) {
            eventSubject = PublishSubject.create();
        }
        return eventSubject;
    }
}
