package unnamed;

/**
 * Presenter of the referral screen.
 */
public interface ReferralPresenter extends Presenter {
    /**
     * The stored referral promotion the driver earns.
     */
    void showReferralPromotion();

    /**
     * Asks the server for the driver's referral code.
     */
    void loadReferralCode();
}
