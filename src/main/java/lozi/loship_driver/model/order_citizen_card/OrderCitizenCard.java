/*
 * Pairs a record id with two image strings for the front and back of a citizen card.
 */
package lozi.loship_driver.model.order_citizen_card;

import lozi.loship_driver.model.BaseModel;

public class OrderCitizenCard extends BaseModel {
    /**
     * Primitive int, so a card without an id reads as 0.
     */
    private int id;
    private String imageBack;
    private String imageFront;

    public int getId() {
        return this.id;
    }

    public String getImageBack() {
        return this.imageBack;
    }

    public String getImageFront() {
        return this.imageFront;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageBack(String imageBack) {
        this.imageBack = imageBack;
    }

    public void setImageFront(String imageFront) {
        this.imageFront = imageFront;
    }
}
