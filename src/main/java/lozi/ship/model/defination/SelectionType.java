/*
 * Whether an option group allows one choice or several.
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

public enum SelectionType {
    @SerializedName("single_choice") SINGLE_CHOICE,
    @SerializedName("multi_choice") MULTI_CHOICE
}
