/*
 * Contract for a community rating screen: it receives loaded rating data and the star count, and
 * reacts to dismissal and to per-position answer updates.
 */
package unnamed;

import lozi.loship_driver.model.community.CommunityRatingModel;

public interface CommunityRatingView extends ScreenView {
    void onCommunityRatingLoaded(CommunityRatingModel model);

    void setStarCount(int rating);

    void onRatingDismissed();

    void updateRating(int position, boolean isAnswered);
}
