package unnamed;

import lozi.loship_driver.model.AdvanceModel;

/**
 * The advance confirmation as {@link AdvancePresenterImpl} drives it.
 */
public interface AdvanceView extends BaseView3 {
    void showError();

    /** The server registered the advance; its pass code is in the model. */
    void onAdvanceConfirmed(AdvanceModel advance);
}
