package unnamed;

import io.reactivex.Observable;

/**
 * The bank card form's presenter.
 */
public interface AddBankCardPresenter extends BaseView {
    /** Follows the bank chosen for the card. */
    void getDistrictBank();

    void checkValidationCardNumber(String number);

    void checkStringNotEmpty(String name);

    /** Whether the whole form can be sent, each time it changes. */
    Observable<Boolean> getValidation();

    /** Registers the bank account. */
    void setupAddBankAccount();
}
