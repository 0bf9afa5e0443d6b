/*
 * Result of a username check: availability held as an int rather than a boolean, plus an array of
 * suggested names. The getter hands out the stored array itself, so changes a caller makes to it
 * show up in this model.
 */
package lozi.loship_driver.model;

public class UserNameValidationModel extends BaseModel {
    private int isAvailable;
    private String[] suggestUsernames;

    public int getIsAvailable() {
        return isAvailable;
    }

    public String[] getSuggestUsernames() {
        return suggestUsernames;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setSuggestUsernames(String[] suggestUsernames) {
        this.suggestUsernames = suggestUsernames;
    }
}
