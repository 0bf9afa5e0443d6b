/*
 * Lists payment methods; Gson's SerializedName annotations map JSON strings to constants, for
 * example "shipperwalletpay" to SHIPPER_WALLET.
 */
package lozi.loship_driver.model.payment_fee_method;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentMethodName implements Serializable {
    @SerializedName("cod")
    COD,
    @SerializedName("zalopayapp")
    ZALOPAYAPP,
    /**
     * This name matches only "CC" in that exact case, unlike the mixed-case "epayCC".
     */
    @SerializedName("CC")
    CC,
    @SerializedName("epayCC")
    EPAYCC,
    @SerializedName("fullpayment")
    FULLPAYMENT,
    @SerializedName("epayfullpayment")
    EPAYFULLPAYMENT,
    @SerializedName("momopay")
    MOMOPAY,
    @SerializedName("shipperwalletpay")
    SHIPPER_WALLET,
    /**
     * Has no SerializedName, so Gson maps it by its own name; PaymentFeeMethod.getMethod returns
     * it in place of null.
     */
    UNKNOW
}
