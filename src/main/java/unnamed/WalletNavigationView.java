package unnamed;

/**
 * The withdraw screen's driver row: a driver without a bank account is sent to the profile.
 */
public interface WalletNavigationView {
    void openProfile();
}
