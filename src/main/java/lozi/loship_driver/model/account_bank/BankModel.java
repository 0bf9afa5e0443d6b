/*
 * A bank's id, name, alias, code and image, all read-only, plus an isSelected flag that
 * setSelected can toggle.
 */
package lozi.loship_driver.model.account_bank;

import lozi.loship_driver.model.BaseModel;

public class BankModel extends BaseModel {
    private int id;
    private String name;
    private String alias;
    private String code;
    private String image;
    /**
     * isSelected starts false for each new instance.
     */
    private boolean isSelected;

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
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

    /**
     * getSelected and isSelected both return the same field, so a change through setSelected shows
     * through both.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
