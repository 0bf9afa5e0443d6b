/*
 * Describes one customization group of a dish as a mutable bean, holding its option list, limit,
 * quantity, note and selection type. toString builds a text key by appending each option's string
 * to the group name. clone copies only the group's own descriptive fields, so the option list is
 * not carried over to the copy.
 */
package lozi.ship.model.menu;

import java.util.List;

import lozi.core.model.BaseModel;
import lozi.ship.model.defination.SelectionType;

public class CustomModel extends BaseModel {
    private boolean active;
    private List<CustomOptionModel> customOptions;
    private int dishId;
    private int id;
    private int limitQuantity;
    private String name;
    private String note;
    private int quantity;
    /**
     * Kept as given; nothing in this class checks it against limitQuantity or the option count.
     */
    private SelectionType selectionType;

    public boolean getActive() {
        return this.active;
    }

    public List<CustomOptionModel> getCustomOptions() {
        return this.customOptions;
    }

    public int getDishId() {
        return this.dishId;
    }

    public int getId() {
        return this.id;
    }

    public int getLimitQuantity() {
        return this.limitQuantity;
    }

    public String getName() {
        return this.name;
    }

    public String getNote() {
        return this.note;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public SelectionType getSelectionType() {
        return this.selectionType;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustomOptions(List<CustomOptionModel> customOptions) {
        this.customOptions = customOptions;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Starts from name and concatenates each option's toString in list order, so a name "Size"
     * with options rendering "L" and "Ice" gives "SizeLIce". A null options list yields just the
     * name; a null name with options present throws from concat.
     */
    public String toString() {
        String customStr = this.name;
        if (this.customOptions != null) {
            for (CustomOptionModel option : this.customOptions) {
                customStr = customStr.concat(option.toString());
            }
        }
        return customStr;
    }

    /**
     * Copies id, name, selectionType, limitQuantity and note. active, dishId and quantity stay at
     * false or 0, and customOptions stays null, so callers must attach options to the copy
     * themselves.
     */
    public CustomModel clone() {
        CustomModel customModel = new CustomModel();
        customModel.setId(this.id);
        customModel.setName(this.name);
        customModel.setSelectionType(this.selectionType);
        customModel.setLimitQuantity(this.limitQuantity);
        customModel.setNote(this.note);
        return customModel;
    }
}
