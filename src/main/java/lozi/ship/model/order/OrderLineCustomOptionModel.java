/*
 * Holds one chosen option on an order line: id, value text, note, quantity, limit and price, as a
 * bean with plain accessors. Price is a float here, while dish prices in the menu models are
 * doubles, so storing a double price requires an explicit cast.
 */
package lozi.ship.model.order;

import lozi.core.model.BaseModel;

public class OrderLineCustomOptionModel extends BaseModel {
    private int id;
    private int limitQuantity;
    private String note;
    private float price;
    private int quantity;
    private String value;

    public int getId() {
        return id;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public String getNote() {
        return note;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
