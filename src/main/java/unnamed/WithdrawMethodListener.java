/*
 * Callback invoked with the chosen WithdrawMethodType.
 */
package unnamed;

import lozi.loship_driver.model.defination.WithdrawMethodType;

public interface WithdrawMethodListener {
    void onWithdrawMethodSelected(WithdrawMethodType withdrawMethodType);
}
