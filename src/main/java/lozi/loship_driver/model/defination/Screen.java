/*
 * Screen keys, each with a text value, plus parse to look one up by its text.
 */
package lozi.loship_driver.model.defination;

public enum Screen {
    ORDERS("order"),
    HISTORY("history"),
    WALLET("wallet"),
    ORDER_DETAIL("order_detail"),
    /**
     * This value equals the wire name of FCMAction.NOTI_SHIPPER_NEED_REPORTED_ORDER.
     */
    ORDER_NEED_REPORTED("noti_shipper_need_reported_order"),
    PROFILE_MANAGEMENT("open_profile_management"),
    SHIPPER_RANKING_INCOME("open_shipper_ranking_income"),
    NOTI_LIST("open_notification_list"),
    REFERRAL_HOME("referral_home"),
    RATING_DETAILS("rating"),
    OPEN_PLAY_STORE("open_app_store"),
    UNKNOWN("")
    ;

    public String value;

    Screen(String value) {
        this.value = value;
    }

    /**
     * An exact, case-sensitive equals over values(). "wallet" gives WALLET, while "Wallet", null
     * and unknown text all give UNKNOWN.
     */
    public static Screen parse(String value) {
        for (Screen screen : Screen.values()) {
            if (screen.getValue().equals(value)) {
                return screen;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
