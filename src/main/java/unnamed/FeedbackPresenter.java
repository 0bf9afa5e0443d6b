/*
 * On refresh, loads the summary and the first page of ratings, then follows the pagination's next
 * URL on loadMore. loading and nextUrl are shared by both paths: they keep at most one page
 * request in flight and stop paging when no next page is given.
 */
package unnamed;

import android.os.Bundle;

import lozi.loship_driver.blackhole.BlackHoleService;

/**
 * Loads the shipper's rating counts and pages through the ratings, newest first.
 */
public class FeedbackPresenter extends BasePresenter2<FeedbackView> implements Presenter {
    public String nextUrl;
    public boolean loading;

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    @Override
    public void onViewCreated(Bundle arguments) {
        refresh();
    }

    public void refresh() {
        FeedbackService service = ApiClient.createService(FeedbackService.class);
        subscribeApi(service.getFeedbackSummary(), response -> {
            if (response.getData() != null) {
                view.showSummary(response.getData());
            }
        }, Throwable::printStackTrace);
        // Set before the first page is requested, so a loadMore that arrives in the meantime is
        // ignored.
        loading = true;
        view.showLoading();
        fetch(BlackHoleService.getRatingHistory(), true);
    }

    @Override
    public void loadMore() {
        // A null or empty next URL means the last page has been reached.
        if (loading || nextUrl == null || nextUrl.isEmpty()) {
            return;
        }
        loading = true;
        fetch(nextUrl, false);
    }

    public void fetch(String url, boolean first) {
        subscribeApi(ApiClient.createService(FeedbackService.class).getFeedbacks(url), response -> {
            loading = false;
            view.hideLoading();
            // nextUrl is updated before the data check, so a page without data still ends or
            // advances the paging.
            nextUrl = response.getPagination() != null ? response.getPagination().getNextUrl() : null;
            if (response.getData() == null) {
                return;
            }
            if (first) {
                view.showFeedbacks(response.getData());
            } else {
                view.appendFeedbacks(response.getData());
            }
        }, throwable -> {
            throwable.printStackTrace();
            loading = false;
            view.hideLoading();
        });
    }
}
