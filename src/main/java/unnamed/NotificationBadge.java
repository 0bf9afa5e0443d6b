package unnamed;

import io.reactivex.Observable;

/**
 * The count of unseen notifications shown on the action bar badge. observeCount asks the server
 * once and then follows every count the app hears later (UnseenCountBus: the main screen's fetch,
 * the inbox being read).
 */
public final class NotificationBadge {

    private NotificationBadge() {
    }

    public static Observable<Integer> observeCount() {
        Observable<Integer> fromServer = ApiClient.createService(NotificationService.class)
                .getNotificationCount()
                .map(response -> response.getData() != null ? response.getData() : 0);
        return fromServer.concatWith(UnseenCountBus.getSubject());
    }
}
