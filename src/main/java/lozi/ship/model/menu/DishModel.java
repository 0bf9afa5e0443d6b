/*
 * Models a menu dish with its price, fee, quantity and chosen customization groups, and computes
 * line prices from them. Each price method starts from a base price, adds option price times
 * option quantity for every option of every group, then multiplies by a count.
 * getPriceWithAddtionalFee also adds additionalFee and takes the count as an argument;
 * getTotalPrice() uses the dish's own quantity, and getTotalPrice(int) uses the argument. toString
 * concatenates the name with each group's string, and clone makes a fresh one-unit copy with an
 * empty group list.
 */
package lozi.ship.model.menu;

import java.util.ArrayList;
import java.util.List;

import lozi.core.model.BaseModel;

public class DishModel extends BaseModel {
    /**
     * Starts at 0, so getPriceWithAddtionalFee adds nothing extra unless a fee is set.
     */
    private double additionalFee = 0;
    private boolean active;
    private List<CustomModel> customs;
    private String description;
    private int id;
    private boolean isExtraGroupDish;
    private String image;
    private String name;
    private int orderCount;
    private double price;
    private int quantity;

    public double getAdditionalFee() {
        return additionalFee;
    }

    public List<CustomModel> getCustoms() {
        return this.customs;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public double getPrice() {
        return this.price;
    }

    /**
     * get Price of this dish (total price of all custom options and this dish)
     * with Additional fee
     */
    public double getPriceWithAddtionalFee(int grandQuantity) {
        // Example: price 30000 and fee 5000, plus one group with an option priced 4000 at quantity
        // 2, gives 43000 per unit; grandQuantity 3 then returns 129000.
        double totalPrice = this.price + additionalFee;

        // Only this price method tolerates a null customs list, falling back to price plus fee;
        // each group's option list is still iterated without a null check.
        if (customs != null) {
            for (CustomModel custom : customs) {
                for (CustomOptionModel customOptionModel : custom.getCustomOptions()) {
                    totalPrice += customOptionModel.getPrice() * customOptionModel.getQuantity();
                }
            }
        }

        return totalPrice * grandQuantity;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * get total price of all custom options and this dish
     *
     * @return total price of this dish
     */
    public double getTotalPrice() {
        // Requires customs and every group's option list to be non-null, or the loop throws
        // NullPointerException; additionalFee is not part of this sum.
        double totalPrice = this.price;
        for (CustomModel custom : this.customs) {
            for (CustomOptionModel customOptionModel : custom.getCustomOptions()) {
                totalPrice += customOptionModel.getPrice() * customOptionModel.getQuantity();
            }
        }
        // With quantity left at its default of 0, the result is 0 whatever the options cost.
        return totalPrice * this.quantity;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExtraGroupDish() {
        return isExtraGroupDish;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public void setCustoms(List<CustomModel> customs) {
        this.customs = customs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Builds the same kind of text key as CustomModel: the name followed by each group's string,
     * or just the name when customs is null.
     */
    public String toString() {
        String codeStr = this.name;
        if (this.customs != null) {
            for (CustomModel custom : this.customs) {
                codeStr = codeStr.concat(custom.toString());
            }
        }
        return codeStr;
    }

    public DishModel clone() {
        // Sets quantity to 1 and gives the copy its own new empty customs list, so selections made
        // on the copy never touch this dish's list. additionalFee, active and orderCount are left
        // at 0, false and 0.
        DishModel dishModel = new DishModel();
        dishModel.setDescription(this.description);
        dishModel.setId(this.id);
        dishModel.setName(this.name);
        dishModel.setPrice(this.price);
        dishModel.setImage(this.image);
        dishModel.setQuantity(1);
        dishModel.setExtraGroupDish(this.isExtraGroupDish);
        dishModel.setCustoms(new ArrayList<>());
        return dishModel;
    }

    /**
     * get total price of all custom options and this dish by quantity
     *
     * @return total price
     */
    public double getTotalPrice(int quantity) {
        // Same sum as getTotalPrice() but scaled by the given count instead of the stored
        // quantity, with the same non-null requirements and no additionalFee.
        double totalPrice = this.price;
        for (CustomModel custom : this.customs) {
            for (CustomOptionModel customOptionModel : custom.getCustomOptions()) {
                totalPrice += customOptionModel.getPrice() * customOptionModel.getQuantity();
            }
        }
        return totalPrice * quantity;
    }
}
