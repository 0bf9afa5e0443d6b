/*
 * Report request types that Gson maps from their SerializedName strings.
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ShipperOrderReportType implements Serializable {
    @SerializedName("shipper_request_update_distance")
    SHIPPER_REQUEST_UPDATE_DISTANCE,
    /**
     * The wire name is "shipper_request_buyback", with no underscore between buy and back.
     */
    @SerializedName("shipper_request_buyback")
    SHIPPER_REQUEST_BUY_BACK,
    @SerializedName("shipper_request_support")
    SHIPPER_REQUEST_SUPPORT,
    /**
     * The only constant whose wire name starts with merchant_ rather than shipper_.
     */
    @SerializedName("merchant_request_cooperate")
    MERCHANT_REQUEST_COOPERATE,
    @SerializedName("shipper_report_fraud_order")
    SHIPPER_REPORT_FRAUD_ORDER,
    @SerializedName("shipper_request_done")
    SHIPPER_REQUEST_DONE;
}
