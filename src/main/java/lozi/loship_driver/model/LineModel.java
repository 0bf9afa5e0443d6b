/*
 * One order line: dish id, name, image, quantity, position and a list of customs, plus flags
 * marking it deleted, new or with a changed quantity. Only position and removeable have setters;
 * every other field is read-only here.
 */
package lozi.loship_driver.model;

import java.util.List;

public class LineModel extends BaseModel {
    private int id;
    private String name;
    private String image;
    private int quantity;
    private int position;
    /**
     * customs stays null if never filled. getCustoms returns this list itself, not a copy, so a
     * caller's edits change the line.
     */
    private List<CustomModel> customs;
    private boolean isDeleted;
    private boolean isNew;
    /**
     * The three flags default to false, and no setter here changes them.
     */
    private boolean isUpdatedQuantity;
    private boolean removeable;

    public List<CustomModel> getCustoms() {
        return customs;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isUpdatedQuantity() {
        return isUpdatedQuantity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemoveable(boolean removeable) {
        this.removeable = removeable;
    }
}
