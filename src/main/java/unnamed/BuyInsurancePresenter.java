package unnamed;

/**
 * Presenter of the Igloo purchase review ({@link BuyInsuranceFragment}).
 */
public interface BuyInsurancePresenter extends Presenter {
    /**
     * Loads the shipper, the request detail and the chosen payment method.
     */
    void loadData();

    /**
     * Pays with the MoMo token and phone number the MoMo app returned.
     */
    void showStoreLink(String dataMomoRes, String userPhoneNumber);

    /**
     * The join button: pays the package with the chosen payment method.
     */
    void hideRatingApp();
}
