/*
 * A user's name in full and short forms; only the full name can be set, through the constructor.
 */
package lozi.loship_driver.model;

import com.google.gson.annotations.SerializedName;

public class NameUserModel extends BaseModel {
    private String full;
    /**
     * Maps the JSON key "short", which can't be a Java field name because it is a keyword.
     */
    @SerializedName("short")
    private String shortName;

    public NameUserModel(String full) {
        this.full = full;
    }

    public String getFull() {
        return full;
    }

    public String getShortName() {
        return shortName;
    }
}
