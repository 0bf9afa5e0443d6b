/*
 * The price and quantity of a chosen custom option, read-only here. Unset fields read as 0.
 */
package lozi.ship.model.menu;

import lozi.core.model.BaseModel;

public class CustomOptionModel extends BaseModel {
    private double price;
    private int quantity;

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
