/*
 * Advance request states, which Gson reads and writes as the lowercase string in each
 * SerializedName, such as "processing".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum AdvanceStatus implements Serializable {
    @SerializedName("request")
    REQUEST,
    @SerializedName("processing")
    PROCESSING,
    @SerializedName("cancel")
    CANCEL,
    @SerializedName("done")
    DONE,
}
