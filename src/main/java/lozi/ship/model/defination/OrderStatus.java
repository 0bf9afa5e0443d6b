/*
 * Order lifecycle states: Gson maps JSON strings through SerializedName, and value keeps the same
 * string for code that needs it as text.
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderStatus implements Serializable {
    @SerializedName("ordered")
    ORDERED("ordered"),
    @SerializedName("assigning")
    ASSIGNING("assigning"),
    @SerializedName("purchasing")
    PURCHASING("purchasing"),
    @SerializedName("deliverying")
    DELIVERYING("deliverying"),
    @SerializedName("done")
    DONE("done"),
    @SerializedName("return")
    RETURN("return"),
    @SerializedName("cancel")
    CANCEL("cancel");

    /**
     * Set by the constructor to the SerializedName string, for example DELIVERYING holds
     * "deliverying".
     */
    public String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
