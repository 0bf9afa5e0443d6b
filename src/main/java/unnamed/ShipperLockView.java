package unnamed;

import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;

/**
 * The locked shipper's screen (ShipperLockFragment): who is locked, until when, for which fine,
 * and where the driver goes from here.
 */
public interface ShipperLockView extends BaseView3 {
    /**
     * Time left until the lock ends, as text.
     */
    void showCountDown(String time);

    void hideCountDown();

    void showProfile(ShipperModel profile);

    void showFine(FineRequest fineRequest);

    void hideFineView();

    void openLockFineScreen(ShipperModel shipperModel);

    void showNotSupportedError();

    void openMainAndFinish();

    void returnToIntroduction();
}
