/*
 * start formats today's date for the view and asks for that day's span. loadShipperRanks shows a
 * spinner and requests the ranking between two epoch-millisecond bounds. On success it marks the
 * signed-in driver's rows before handing the list to the view. The spinner is hidden on both
 * success and error, and a null list leaves the screen unchanged.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ranks.ShipperRankModel;

/**
 * Loads the shippers' ranking for a day and marks the signed-in driver's own row.
 */
public final class ShipperRankPresenterImpl extends BasePresenter2<ShipperRankView> implements ShipperRankPresenter {

    public ShipperRankPresenterImpl(ShipperRankView view) {
        super(view);
    }

    @Override
    public void start() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so day 5 of month index 2 becomes "05/03/" plus the year,
        // and month 3 is passed for the day bounds.
        int month = today.get(Calendar.MONTH) + 1;
        int year = today.get(Calendar.YEAR);
        view.setDayText(String.format(Locale.US, "%02d/%02d/%d", day, month, year));
        loadShipperRanks(DateUtils.getStartOfDayMillis(day, month, year), DateUtils.getEndOfDayMillis(day, month, year));
    }

    @Override
    public void loadShipperRanks(long from, long to) {
        view.showLoading();
        subscribeApi(ApiClient.createService(ShipperRankService.class).getShipperRanks(from, to), response -> {
            view.hideLoading();
            List<ShipperRankModel> ranks = response.getData();
            if (ranks != null) {
                markMe(ranks, currentUserId());
                view.showShippers(ranks);
            }
        }, throwable -> {
            throwable.printStackTrace();
            view.hideLoading();
        });
    }

    /**
     * The id of the signed-in user, or -1 when no profile is stored.
     */
    public static int currentUserId() {
        ProfileModel profile = LoshipPreferences.requireInstance().getUserProfile();
        return profile == null ? -1 : profile.getId();
    }

    /**
     * Marks the rows whose shipper is the given user.
     */
    public static void markMe(List<ShipperRankModel> ranks, int userId) {
        for (ShipperRankModel rank : ranks) {
            // Every row is assigned, so a flag left by an earlier mark is cleared. A user id of -1
            // means no stored profile and matches no row.
            rank.setMe(userId != -1 && rank.getShipper() != null && rank.getShipper().getUserId() == userId);
        }
    }
}
