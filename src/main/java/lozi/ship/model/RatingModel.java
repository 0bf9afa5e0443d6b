/*
 * Stores one rating record: its id, a RateType rating, review text, the order id it belongs to, an
 * updatedBy number and a creation date, all through plain getters and setters.
 */
package lozi.ship.model;

import java.util.Date;

import lozi.core.model.BaseModel;
import lozi.ship.model.defination.RateType;

public class RatingModel extends BaseModel{
    private int id;
    /**
     * Typed as the RateType enum, so only that enum's constants or null can be stored; the field
     * stays null until it is set.
     */
    private RateType rating;
    private String review;
    private int orderId;
    /**
     * updatedBy holds an int id, not a name.
     */
    private int updatedBy;
    private Date createdAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public RateType getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRating(RateType rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }
}
