/*
 * Whether a place is a city or a district, mapped from the JSON strings "city" and "district".
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

public enum CityType {
    @SerializedName("city")
    CITY,
    @SerializedName("district")
    DISTRICT
}
