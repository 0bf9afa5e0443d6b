/*
 * Loads the notification list page by page. After each page that carries data, it marks all
 * notifications as seen and then refreshes the unseen count. loadData shows the loading indicator
 * and fetches the first page, while loadMore follows the server's next URL and uses loadingMore so
 * that only one page request runs at a time. A successful seen-all pushes 0 on the unseen bus and
 * then fetches the count again, which is published as a NOTIFICATIONCOUNT event. The pagination
 * from the latest response decides what loadMore fetches next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lozi.loship_driver.model.defination.LoadingMode;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.request.SeenAllNotificationParams;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.events.ValueEvent;

public class NotificationPresenter extends BasePresenter2<NotificationView> implements NotificationContract {

    public NotificationPresenter(BaseView2 view) {
        super(view);
    }

    private void onUnseenCountError(Throwable throwable) throws Exception {
        view.hideLoading();
    }

    /**
     * Responses with null data are dropped without hiding the loading indicator, though a pending
     * load-more is ended. Any other
     * response also triggers a seen-all request.
     */
    private void handleNotificationsResponse(LoadingMode mode, BaseResponse response) throws Exception {
        if (response.getData() == null) {
            if (mode == LoadingMode.LOAD_MORE && loadingMore) {
                onLoadMoreComplete();
            }
            return;
        }

        // Requested for every response that has data, whatever the mode, before the view is
        // updated.
        markAllSeen();

        switch (mode) {
            // LOAD replaces the list through updateNotifications and resets the page to 0.
            // LOAD_MORE hands the page to showNotifications and then clears loadingMore.
            case LOAD:
                view.hideLoading();
                this.pagination = response.getPagination();
                view.setCurrentPage(0);
                ((NotificationView) view).updateNotifications((List) response.getData());
                break;
            case LOAD_MORE:
                view.hideLoading();
                this.pagination = response.getPagination();
                ((NotificationView) view).showNotifications((List) response.getData());
                onLoadMoreComplete();
                break;
            default:
                break;
        }
    }

    private void onNotificationsError(Throwable throwable) throws Exception {
        view.hideLoading();
        // pagination is left unchanged on failure, so clearing the flag lets a later scroll retry
        // the same next URL.
        if (loadingMore) {
            onLoadMoreComplete();
        }
    }

    private void onSeenAllSuccess(BaseResponse response) throws Exception {
        if (response.getData() == null) {
            return;
        }

        // 0 goes out on the unseen bus straight away, and the server is then asked for the actual
        // count.
        UnseenCountBus.getSubject().onNext(0);
        fetchUnseenCount();
    }

    private void onSeenAllError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.hideLoading();
    }

    @Override
    public void loadMore(String nextPage) {
        super.loadMore(nextPage);
        // nextPage is appended to a fixed base URL, so it must be a path relative to that base.
        fetchNotifications("https://api-main.example/v5.1/" + nextPage, LoadingMode.LOAD_MORE);
    }

    public final void fetchUnseenCount() {
        subscribeApi(
                ApiClient.createService(NotificationService.class).getUnseenCount(),
                response -> {
                    // Null data publishes no event.
                    if (response.getData() == null) {
                        return;
                    }
                    // Publish the new unseen notification count
                    EventSubjectHolder.getEventSubject().onNext(new ValueEvent<>("NOTIFICATIONCOUNT", ((CountUnseen) response.getData()).getUnseen()));
                },
                this::onUnseenCountError);
    }

    public final void fetchNotifications(String nextPage, final LoadingMode mode) {
        String lang = Locale.getDefault().getLanguage();
        NotificationService notificationService = ApiClient.createService(NotificationService.class);
        // The device language is set on the client before the request is subscribed.
        ApiClient.setLanguage(lang);
        subscribeApi(
                notificationService.getNotifications(nextPage),
                response -> {
                    handleNotificationsResponse(mode, response);
                },
                this::onNotificationsError);
    }

    @Override
    public void loadData() {
        view.showLoading();
        // The first page is requested by the relative path "notifications" as given, while
        // loadMore prefixes the base URL.
        fetchNotifications("notifications", LoadingMode.LOAD);
    }

    public final void markAllSeen() {
        subscribeApi(
                ApiClient.createService(NotificationService.class).markAllNotificationsSeen(new SeenAllNotificationParams(new ArrayList<Integer>())),
                response -> {
                    onSeenAllSuccess(response);
                }, this::onSeenAllError);
    }

    /**
     * True from asking for the next page until it has arrived.
     */
    public boolean loadingMore;

    /**
     * The list's scroll asks for more near its end: the next page the server named is fetched
     * once, if there is one.
     */
    @Override
    public void loadMore() {
        // Returns early while a page is loading or when no non-empty next URL is known, for
        // example before the first LOAD has set pagination.
        if (loadingMore || pagination == null || pagination.getNextUrl() == null || pagination.getNextUrl().isEmpty()) {
            return;
        }
        // Set before the request goes out, so a second scroll event in the meantime returns early.
        loadingMore = true;
        view.showLoadMore();
        loadMore(pagination.getNextUrl());
    }

    @Override
    public void onLoadMoreComplete() {
        // Reached after a load-more's success, after its error, and after a null-data response
        // while a load-more is pending.
        loadingMore = false;
        view.hideLoadMore();
    }
}
