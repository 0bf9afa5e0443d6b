/*
 * Gson maps these from "card" and "cash".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum WithdrawMethodType {
    @SerializedName("card")
    CARD,
    @SerializedName("cash")
    CASH
}
