package unnamed;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The unseen notification count as the app last fetched it, for every screen that shows it; a
 * screen that starts listening later still gets the last count.
 */
public final class UnseenCountBus {
    public static final BehaviorSubject<Integer> subject = BehaviorSubject.create();

    private UnseenCountBus() {
    }

    public static BehaviorSubject<Integer> getSubject() {
        return subject;
    }
}
