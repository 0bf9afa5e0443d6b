package unnamed;

import lozi.loship_driver.model.WithdrawModel;

/**
 * The wallet tab's withdraw row: the {@link WithdrawItemAdapter} row under the tab's slot name.
 */
public class WithdrawItem extends WithdrawItemAdapter {
    public WithdrawItem(WithdrawModel model, WithdrawListener listener) {
        super(model, listener);
    }
}
