/*
 * Action codes that Gson matches against each SerializedName string. There is no fallback
 * constant, so text matching none of them comes out as null from Gson's enum adapter.
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

public enum FCMAction {
    /**
     * The wire name and the constant name differ here, so matching must go by the JSON string, not
     * the constant.
     */
    @SerializedName("shipper_account_blocked_auto_accept_order")
    ORDER_ASSIGNED_AUTO_ACCEPT_TURN_OFF,
    @SerializedName("order_assigned")
    ORDER_ASSIGNED,
    @SerializedName("order_cancel_by_user")
    ORDER_CANCEL_BY_USER,
    @SerializedName("order_cancel_by_admin")
    ORDER_CANCEL_BY_ADMIN,
    @SerializedName("order_update_distance")
    ORDER_UPDATE_DISTANCE,
    @SerializedName("withdraw_request_cancel")
    WITHDRAW_REQUEST_CANCEL,
    @SerializedName("withdraw_request_done")
    WITHDRAW_REQUEST_DONE,
    @SerializedName("advance_request_cancel")
    ADVANCE_REQUEST_CANCEL,
    @SerializedName("advance_request_accepted")
    ADVANCE_REQUEST_ACCEPTED,
    @SerializedName("go_to_screen")
    GO_TO_SCREEN,
    @SerializedName("loan_request_cancel")
    LOAN_REQUEST_CANCEL,
    @SerializedName("loan_request_accepted")
    LOAN_REQUEST_ACCEPTED,
    /**
     * Same string as the value of Screen.ORDER_NEED_REPORTED.
     */
    @SerializedName("noti_shipper_need_reported_order")
    NOTI_SHIPPER_NEED_REPORTED_ORDER,
    @SerializedName("open_profile_management")
    OPEN_PROFILE_MANAGEMENT,
    @SerializedName("open_notification_list")
    OPEN_NOTIFICATION_LIST,
    @SerializedName("send_viral_message")
    SEND_VIRAL_MESSAGE,
    /**
     * Maps "open_app_store", the same string as the value of Screen.OPEN_PLAY_STORE.
     */
    @SerializedName("open_app_store")
    OPEN_PLAY_STORE,
    @SerializedName("action_like_rating")
    ACTION_LIKE_RATING,
    @SerializedName("shipper_deposit_done")
    SHIPPER_DEPOSIT_DONE,
    /**
     * Maps "deposit_request_cancel", without the shipper_ prefix that the constant name suggests.
     */
    @SerializedName("deposit_request_cancel")
    SHIPPER_DEPOSIT_CANCEL,
    @SerializedName("deposit_request_done")
    SHIPPER_DEPOSIT_REQUEST_DONE,
    /**
     * Maps "open_shipper_ranking_income", which is also the value of
     * Screen.SHIPPER_RANKING_INCOME.
     */
    @SerializedName("open_shipper_ranking_income")
    SHIPPER_RANKING_INCOME,
    @SerializedName("open_referral_home")
    OPEN_REFERRAL_HOME,
    @SerializedName("open_order_ready_to_pickup")
    OPEN_ORDER_READY_TO_PICKUP
}
