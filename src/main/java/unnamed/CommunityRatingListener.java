package unnamed;

import lozi.loship_driver.model.community.CommunityRatingModel;

/**
 * Taps on a community rating row.
 */
public interface CommunityRatingListener {
    /**
     * Opens the rating at its list position.
     */
    void onItemClick(int position, CommunityRatingModel rating);

    /**
     * The like button was tapped; liked is the state before the tap.
     */
    void onLikeChanged(int ratingId, boolean liked);

    void onShareLink(String link);
}
