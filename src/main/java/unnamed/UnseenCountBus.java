package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * The unseen notification count as the app last fetched it, for every screen that shows it.
 */
public final class UnseenCountBus {
    public static final PublishSubject<Integer> subject = PublishSubject.create();

    private UnseenCountBus() {
    }

    public static PublishSubject<Integer> getSubject() {
        return subject;
    }
}
