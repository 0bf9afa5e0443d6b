/*
 * Payment states of an order. Gson reads and writes each constant by its annotated string, and
 * getValue returns the same string for use outside Gson.
 */
package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The annotation and value must match. "refundfail" has no separator.
 */
public enum PaymentStatus implements Serializable {

    @SerializedName("paid")
    PAID("paid"),
    @SerializedName("unpaid")
    UNPAID("unpaid"),
    @SerializedName("refunded")
    REFUNDED("refunded"),
    @SerializedName("refunding")
    REFUNDING("refunding"),
    @SerializedName("refundfail")
    REFUNDFAIL("refundfail");

    public String value;

    PaymentStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
