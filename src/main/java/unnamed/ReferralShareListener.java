package unnamed;

/**
 * The referral code row's actions.
 */
public interface ReferralShareListener {
    /**
     * Shares the referral message through the apps that take text.
     */
    void shareReferralCode(String code, double amount);

    /**
     * Copies the referral message to the clipboard.
     */
    void copyReferralCode(String code, double amount);
}
