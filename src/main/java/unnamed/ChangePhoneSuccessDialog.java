/*
 * Fills a message dialog's description and button text from two string resources when its content
 * is initialised.
 */
package unnamed;

import lozi.loship_driver.R;

public class ChangePhoneSuccessDialog extends MessageDialog {

    @Override
    public void initContent() {
        setDescription(getResources().getString(R.string.dialog_description_change_phone_number_success));
        setButtonText(getResources().getString(R.string.dialog_text_button_change_phone_number_success));
    }
}
