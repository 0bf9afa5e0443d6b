/*
 * Receives shipping-form events: a chosen address or eatery, and edits to the name, note and phone
 * fields.
 */
package unnamed;

import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.viewmodel.EateryViewModel;

public interface ShippingCallback {
    void onAddressChosen(ShippingAddressModel shippingAddressModel);

    void onEateryChosen(EateryViewModel eateryViewModel);

    void onNameChanged(String str);

    void onNoteChanged(String str);

    void onPhoneChanged(String str);
}
