package unnamed;

import lozi.loship_driver.model.insurances.OwnerFamilyRequest;

/**
 * Presenter of the VBI purchase review ({@link BuyInsuranceVbiReviewFragment}).
 */
public interface ReviewPresenter extends Presenter {
    /**
     * Starts loading; a null owner buys for the shipper, a non-null one for that family member.
     */
    void setOwnerFamily(OwnerFamilyRequest owner);

    void payWithMomo(String dataMomoRes, String userPhoneNumber);

    void onPaymentClicked();
}
