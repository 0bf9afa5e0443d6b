package unnamed;

import lozi.loship_driver.model.account_bank.BankModel;

/**
 * The bank row of the bank picker: a {@link BankAdapter} row reporting taps to the picker.
 */
public class BankItemAdapterItem extends BankAdapter {
    public interface Listener extends BankAdapter.OnBankClickListener {
    }

    public BankItemAdapterItem(BankModel bank, Listener listener) {
        super(bank, listener);
    }
}
