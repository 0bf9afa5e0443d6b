/*
 * A rating's kind, mapped from the JSON strings good, neutral and bad.
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

public enum RateType {
    @SerializedName("good")
    GOOD,
    @SerializedName("neutral")
    NEUTRAL,
    @SerializedName("bad")
    BAD
}
