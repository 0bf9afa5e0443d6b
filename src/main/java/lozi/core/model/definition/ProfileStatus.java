/*
 * Profile account states, which Gson reads by matching each constant's SerializedName string.
 */
package lozi.core.model.definition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ProfileStatus implements Serializable {
    @SerializedName("active")
    Active,
    @SerializedName("inactive")
    InActive,
    @SerializedName("not_verified")
    NotVerify,
}
