/*
 * View contract for a rating list: show a loader, replace or extend the list, and update one entry
 * by index.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.community.CommunityRatingModel;

public interface CommunityRatingView2 extends BaseView {
    public void showLoading();

    public void showRatings(List<CommunityRatingModel> models);

    public void appendRatings(List<CommunityRatingModel> models);

    public void updateRating(int index, CommunityRatingModel model);
}
