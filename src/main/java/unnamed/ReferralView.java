package unnamed;

/**
 * The referral screen (ShareReferralFragment), as ReferralCodePresenter drives it.
 */
public interface ReferralView extends BaseView2 {
    /**
     * A loading row while the referral code is fetched.
     */
    void showProgress();

    /**
     * What the driver earns for each referred friend.
     */
    void showEarnings(double amount);

    /**
     * The driver's code, with what the referred friend gets.
     */
    void showShareDetails(String code, double amount);

    // The presenter's names for the calls above.

    default void setReferrerPromotionValue(double amount) {
        showEarnings(amount);
    }

    default void showPromotionInfo() {
        showProgress();
    }

    default void showReferralCode(String code, double amount) {
        showShareDetails(code, amount);
    }
}
