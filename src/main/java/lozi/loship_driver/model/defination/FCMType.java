/*
 * Message categories that Gson maps from "order", "withdraw_request" and "advance_request".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum FCMType {
    @SerializedName("order")
    ORDER,
    @SerializedName("withdraw_request")
    WITHDRAW_REQUEST,
    @SerializedName("advance_request")
    ADVANCE_REQUEST
}
