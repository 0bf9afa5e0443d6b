/*
 * A district with its id, names and parent city, all read through getters, plus a mutable
 * selection flag.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class DistrictModel extends BaseModel {
    private int id;
    private String name;
    private String displayName;
    private CityModel city;
    /**
     * The only field with a setter here. The others have no way to change after construction in
     * this class.
     */
    private boolean isSelected;

    public CityModel getCity() {
        return city;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
