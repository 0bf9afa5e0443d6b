/*
 * Two contribution kinds that Gson maps to "direction_photo" and "phone". DIRECTION_PHONE travels
 * as plain "phone", so its constant name and wire string differ.
 */
package lozi.loship_driver.model;

import com.google.gson.annotations.SerializedName;

public enum TypeContribute {

    @SerializedName("direction_photo")
    DIRECTION_PHOTO,
    @SerializedName("phone")
    DIRECTION_PHONE


}
