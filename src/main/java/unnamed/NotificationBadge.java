package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The count of unseen notifications shown on the action bar badge. observeCount asks the server
 * once and then follows every count set later (a push arriving, the inbox being read).
 */
public final class NotificationBadge {
    private static final BehaviorSubject<Integer> updates = BehaviorSubject.create();

    private NotificationBadge() {
    }

    public static Observable<Integer> observeCount() {
        Observable<Integer> fromServer = ApiClient.createService(NotificationService.class)
                .getNotificationCount()
                .map(response -> response.getData() != null ? response.getData() : 0);
        return fromServer.concatWith(updates);
    }

    public static void setCount(int count) {
        updates.onNext(count);
    }
}
