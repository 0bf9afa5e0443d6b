/*
 * One customization group for an item, with a name, a note, a SelectionType, a quantity limit and
 * its list of CustomOption choices. It only stores values: nothing here checks limitQuantity
 * against the options' quantities or enforces the selection type.
 */
package lozi.loship_driver.model;

import java.util.List;

import lozi.loship_driver.model.defination.SelectionType;

public class CustomModel extends BaseModel {
    /**
     * May be null if the source gave no options; no empty list is substituted.
     */
    private List<CustomOption> customOptions;
    private int id;
    /**
     * Stored as given; no check ties it to how many options are chosen.
     */
    private int limitQuantity;
    private String name;
    private String note;
    private SelectionType selectionType;

    public List<CustomOption> getCustomOptions() {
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

    public void setCustomOptions(List<CustomOption> customOptions) {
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
