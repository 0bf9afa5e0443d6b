/*
 * Single-constant enum; Gson writes REQUEST as the string "request" and reads that string back as
 * REQUEST.
 */
package lozi.loship_driver.model;

import com.google.gson.annotations.SerializedName;

public enum StatusRequestAddMoney {
    @SerializedName("request")
    REQUEST,
}
