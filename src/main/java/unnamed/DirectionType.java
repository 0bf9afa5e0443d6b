/*
 * Gson maps the JSON strings in SerializedName to these constants and back.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum DirectionType {
    @SerializedName("direction_photo")
    PHOTO,
    @SerializedName("phone")
    PHONE_NUMBER
}
