/*
 * Insurance status as Gson reads and writes it: each constant maps to its lower-case name, for
 * example expire_soon for EXPIRE_SOON.
 */
package lozi.loship_driver.model.insurances;

import com.google.gson.annotations.SerializedName;

public enum InsuranceStatus {
    @SerializedName("expire")
    EXPIRE,
    @SerializedName("active")
    ACTIVE,
    @SerializedName("expire_soon")
    EXPIRE_SOON,
    @SerializedName("active_soon")
    ACTIVE_SOON,
    @SerializedName("pending")
    PENDING
}
