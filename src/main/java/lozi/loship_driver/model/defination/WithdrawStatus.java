/*
 * Withdrawal states for Gson. The first four share AdvanceStatus's wire names, and PASSED adds
 * "passed".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum WithdrawStatus implements Serializable {
    @SerializedName("request")
    REQUEST,
    @SerializedName("processing")
    PROCESSING,
    @SerializedName("cancel")
    CANCEL,
    @SerializedName("done")
    DONE,
    @SerializedName("passed")
    PASSED,
}
