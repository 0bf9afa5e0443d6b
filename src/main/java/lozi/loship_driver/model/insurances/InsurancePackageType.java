/*
 * Gson maps the wire values failure_delivering and vbi_motor onto the constants IGLOO and VBI.
 */
package lozi.loship_driver.model.insurances;

import com.google.gson.annotations.SerializedName;

public enum InsurancePackageType {
    @SerializedName("failure_delivering")
    IGLOO,
    @SerializedName("vbi_motor")
    VBI
}
