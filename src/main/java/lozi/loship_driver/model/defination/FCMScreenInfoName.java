/*
 * A single constant, which Gson reads and writes as "default".
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum FCMScreenInfoName {
    @SerializedName("default")
    DEFAULT,
}
