/*
 * Work types for Gson. PARTIME is mapped from "parttime", so the constant's spelling differs from
 * its wire name.
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ShipperType implements Serializable {

    @SerializedName("fulltime")
    FULLTIME,
    @SerializedName("parttime")
    PARTIME,
    @SerializedName("trial")
    TRIAL,
}
