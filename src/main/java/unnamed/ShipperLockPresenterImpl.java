package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lozi.loship_driver.model.ShipperModel;

/**
 * Keeps the locked shipper's record, counts down to its unlock time, and lets the driver through
 * only when a fresh read of the record shows the shipper active, unlocked and without an unpaid
 * fine, the same rule as the account gate (ShipperPresenter). The token is not saved here: the
 * driver goes back through MainActivity, whose own calls meet the same server-side lock.
 */
public final class ShipperLockPresenterImpl extends BasePresenter<ShipperLockView> implements ShipperLockPresenter {
    public ShipperModel shipperModel;
    public Disposable countDown;

    public ShipperLockPresenterImpl(ShipperLockView view) {
        super(view);
    }

    @Override
    public void setShipperModel(ShipperModel shipperModel) {
        this.shipperModel = shipperModel;
        view.showProfile(shipperModel);
        if (shipperModel.isLockPayFine() && shipperModel.getFine() != null) {
            view.showFine(shipperModel.getFine());
        } else {
            view.hideFineView();
        }
        startCountDown(shipperModel.getUnlockAt());
    }

    /**
     * Passes only an active shipper that is neither locked nor locked for an unpaid fine.
     */
    public static boolean canPass(ShipperModel shipper) {
        return shipper != null && shipper.isActive() && !shipper.isLock() && !shipper.isLockPayFine();
    }

    @Override
    public void onUnlockRequested() {
        ShipperService service = ApiClient.createService(ShipperService.class);
        addDisposable(service.getShipper()
                .subscribeOn(SchedulerProvider2.io())
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(response -> {
                    ShipperModel shipper = response.getData();
                    if (canPass(shipper)) {
                        stopCountDown();
                        view.openMainAndFinish();
                    } else if (shipper != null) {
                        setShipperModel(shipper);
                    } else {
                        view.showNotSupportedError();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showNotSupportedError();
                }));
    }

    @Override
    public void onFineRequested() {
        if (shipperModel != null && shipperModel.isLockPayFine() && shipperModel.getFine() != null) {
            view.openLockFineScreen(shipperModel);
        } else {
            view.showNotSupportedError();
        }
    }

    @Override
    public void onCallSupport() {
        stopCountDown();
        LoshipPreferences.requireInstance().resetPreservingRating();
        ApiClient.clearAccessToken();
        view.returnToIntroduction();
    }

    /**
     * Shows the time left until unlockAt, once a second, and hides the countdown when there is no
     * unlock time or it has passed.
     */
    public void startCountDown(String unlockAt) {
        stopCountDown();
        long unlockMillis = unlockAt == null || unlockAt.isEmpty() ? 0L : DateUtils.parseIsoMillis(unlockAt);
        if (remainingMillis(unlockMillis) <= 0) {
            view.hideCountDown();
            return;
        }
        view.showCountDown(formatRemaining(remainingMillis(unlockMillis)));
        countDown = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(tick -> {
                    long left = remainingMillis(unlockMillis);
                    if (left <= 0) {
                        stopCountDown();
                        view.hideCountDown();
                    } else {
                        view.showCountDown(formatRemaining(left));
                    }
                }, Throwable::printStackTrace);
        addDisposable(countDown);
    }

    public void stopCountDown() {
        if (countDown != null) {
            countDown.dispose();
            disposables.remove(countDown);
            countDown = null;
        }
    }

    public static long remainingMillis(long unlockMillis) {
        return unlockMillis - System.currentTimeMillis();
    }

    /**
     * Hours, minutes and seconds left, as HH:mm:ss; hours may pass 24.
     */
    public static String formatRemaining(long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
