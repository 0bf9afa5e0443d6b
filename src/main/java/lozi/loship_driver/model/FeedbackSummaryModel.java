/*
 * Groups a customer rating and a merchant rating; the fields are public, so callers can also write
 * them directly.
 */
package lozi.loship_driver.model;

public class FeedbackSummaryModel extends BaseModel {
    public RatingModel customerRating;
    public RatingModel merchantRating;

    public RatingModel getCustomerRating() {
        return customerRating;
    }

    public RatingModel getMerchantRating() {
        return merchantRating;
    }
}
