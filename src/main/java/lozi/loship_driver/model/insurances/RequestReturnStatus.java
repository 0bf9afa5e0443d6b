/*
 * Return-request states; Gson maps request, done and cancel to the matching upper-case constants.
 */
package lozi.loship_driver.model.insurances;

import com.google.gson.annotations.SerializedName;

public enum RequestReturnStatus {
    @SerializedName("request")
    REQUEST,
    @SerializedName("done")
    DONE,
    @SerializedName("cancel")
    CANCEL
}
