/*
 * Groups dishes under a named section for one eatery, with active and extra-group flags, as a
 * mutable bean that holds the dish list by reference. toString prints every field. For the
 * standard list types, its dishes part renders each DishModel through its own toString, so each
 * dish shows as its name followed by its group strings.
 */
package lozi.ship.model.menu;

import java.util.List;

import lozi.core.model.BaseModel;

public class GroupDishModel extends BaseModel {
    private boolean active;
    private List<DishModel> dishes;
    private int eateryId;
    private int id;
    private boolean isExtraGroupDish;
    private String name;


    public List<DishModel> getDishes() {
        return dishes;
    }

    public int getEateryId() {
        return eateryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public void setDishes(List<DishModel> dishes) {
        this.dishes = dishes;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExtraGroupDish(boolean extraGroupDish) {
        isExtraGroupDish = extraGroupDish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;

    }

    /**
     * A null dishes list prints as dishes=null, and the name is wrapped in single quotes so empty
     * or blank names stay visible.
     */
    @Override
    public String toString() {
        return "GroupDishModel{" +
                "id=" + id +
                ", active=" + active +
                ", name='" + name + '\'' +
                ", eateryId=" + eateryId +
                ", dishes=" + dishes +
                ", isExtraGroupDish=" + isExtraGroupDish +
                '}';
    }
}
