package unnamed;

import java.util.List;

import kotlin.Pair;
import lozi.loship_driver.blackhole.BlackHoleService;
import lozi.loship_driver.model.community.CommunityRatingModel;
import lozi.loship_driver.model.events.ValueEvent;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Presenter of the community's list of best ratings: pages through the list, likes and unlikes a
 * rating, and takes back a rating changed on its detail screen.
 */
public class CommunityListPresenter extends BasePresenter2<CommunityRatingView2> implements Presenter {
    public String nextUrl;
    public boolean loading;

    public CommunityListPresenter(CommunityRatingView2 view) {
        super(view);
    }

    @Override
    public void onViewCreated(android.os.Bundle arguments) {
        addDisposable(EventSubjectHolder.getEventSubject().observeOn(SchedulerProvider2.mainThread()).subscribe(event -> {
            if ("RELOAD_COMMUNITY_LIST".equals(event.getKey()) && event instanceof ValueEvent) {
                Object value = ((ValueEvent<?>) event).getValue();
                if (value instanceof Pair) {
                    Pair<?, ?> pair = (Pair<?, ?>) value;
                    if (pair.getFirst() instanceof Integer && pair.getSecond() instanceof CommunityRatingModel
                            && (Integer) pair.getFirst() >= 0) {
                        view.updateRating((Integer) pair.getFirst(), (CommunityRatingModel) pair.getSecond());
                    }
                }
            }
        }, Throwable::printStackTrace));
        loadRatings();
    }

    /**
     * The first page, in place of what is shown.
     */
    public void loadRatings() {
        loading = true;
        view.showLoading();
        fetch(BlackHoleService.getCommunityBestRating(), true);
    }

    /**
     * The next page, when the server named one and no page is on its way.
     */
    @Override
    public void loadMore() {
        if (loading || nextUrl == null || nextUrl.isEmpty()) {
            return;
        }
        loading = true;
        fetch(nextUrl, false);
    }

    public void fetch(String url, boolean first) {
        subscribeApi(ApiClient.createService(CommunityRatingListService.class).getBestRatings(url), response -> {
            loading = false;
            if (view instanceof BaseView2) {
                ((BaseView2) view).hideLoading();
            }
            nextUrl = response.getPagination() != null ? response.getPagination().getNextUrl() : null;
            List<CommunityRatingModel> ratings = response.getData();
            if (ratings == null) {
                return;
            }
            if (first) {
                view.showRatings(ratings);
            } else {
                view.appendRatings(ratings);
            }
        }, throwable -> {
            throwable.printStackTrace();
            loading = false;
            if (view instanceof BaseView2) {
                ((BaseView2) view).hideLoading();
            }
        });
    }

    /**
     * Likes or unlikes a rating on the server; the row has already changed on screen.
     */
    public void like(int ratingId, boolean like) {
        CommunityService service = ApiClient.createService(CommunityService.class);
        subscribeApi(like ? service.likeCommunity(ratingId) : service.unlikeCommunity(ratingId),
                response -> {
                }, Throwable::printStackTrace);
    }
}
