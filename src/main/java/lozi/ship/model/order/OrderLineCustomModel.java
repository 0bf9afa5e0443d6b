/*
 * Order-side counterpart of a customization group. It records the group's id, name, note,
 * selection type and limit, plus the chosen options as OrderLineCustomOptionModel entries. Unlike
 * CustomModel it has no active flag, dish id, quantity, toString or clone. Every field is a plain
 * getter and setter pair with Java defaults.
 */
package lozi.ship.model.order;

import java.util.List;

import lozi.core.model.BaseModel;
import lozi.ship.model.defination.SelectionType;

public class OrderLineCustomModel extends BaseModel {
    /**
     * The setter stores the caller's list reference directly, and the getter returns that same
     * list.
     */
    private List<OrderLineCustomOptionModel> customOptions;
    private int id;
    private int limitQuantity;
    private String name;
    private String note;
    private SelectionType selectionType;

    public List<OrderLineCustomOptionModel> getCustomOptions() {
        return customOptions;
    }

    public int getId() {
        return id;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public void setCustomOptions(List<OrderLineCustomOptionModel> customOptions) {
        this.customOptions = customOptions;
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

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }
}
