/*
 * One choice inside a CustomModel group, with its text in value, a price, a chosen quantity, its
 * own limitQuantity, an id and a note. The setters do no validation, so quantity is not held to
 * limitQuantity here.
 */
package lozi.loship_driver.model;

public class CustomOption extends BaseModel {
    private int id;
    private int limitQuantity;
    private String note;
    private double price;
    private int quantity;
    /**
     * The option's text as a String, separate from the numeric price.
     */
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

    public double getPrice() {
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
