/*
 * Gson maps these from "remove_order" and "accept_done_order".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum TimeActionType {
    @SerializedName("remove_order")
    REMOVE_ORDER,
    @SerializedName("accept_done_order")
    ACCEPT_DONE_ORDER
}
