/*
 * Result of a username availability check: an int availability value and an array of suggested
 * usernames.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class UserNameValidationModel extends BaseModel {
    /**
     * Stored as an int rather than a boolean, so callers must compare the number themselves.
     */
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
