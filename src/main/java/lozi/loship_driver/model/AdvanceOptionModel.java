/*
 * Mutable pair of a description string and a price, each with a getter and a setter.
 */
package lozi.loship_driver.model;

public class AdvanceOptionModel extends BaseModel {
    /**
     * price is a boxed Double and may be null. Unboxing a null price to double throws
     * NullPointerException.
     */
    private Double price;
    private String description;

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
