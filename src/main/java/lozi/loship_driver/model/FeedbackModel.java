/*
 * A feedback record: who created it and when, for which order, with a rating and a review. It
 * doesn't extend BaseModel and has getters only.
 */
package lozi.loship_driver.model;

public class FeedbackModel {
    private String createdAt;
    private ProfileModel createdBy;
    private OrderModel order;
    /**
     * The rating is kept as a String, not a number.
     */
    private String rating;
    private String review;

    public String getCreatedAt() {
        return createdAt;
    }

    public ProfileModel getCreatedBy() {
        return createdBy;
    }

    public OrderModel getOrder() {
        return order;
    }

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }
}
