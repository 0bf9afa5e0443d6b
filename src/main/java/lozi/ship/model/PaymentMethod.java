/*
 * Payment methods as Gson reads them: each constant matches its SerializedName string, not its
 * Java name.
 */
package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentMethod implements Serializable {
    @SerializedName("cod")
    COD,
    @SerializedName("zalopayapp")
    ZALOPAY,
    /**
     * The JSON value here is uppercase "CC", unlike the others.
     */
    @SerializedName("CC")
    CC,
    @SerializedName("fullpayment")
    FULLPAYMENT,
    @SerializedName("momopay")
    MOMOPAYAPP,
    @SerializedName("momopayinapp")
    MOMOPAYAPPINAPP,
    @SerializedName("unknown")
    UNKNOWN
}
