/*
 * init starts two independent reads. The first fetches the shipper record, which is shown and then
 * checked by canJoin; the second fetches the first VBI package. Both go through the shared
 * scheduler transform and are added to the presenter's disposables. Each reports a failure by
 * printing it and showing the generic error message, so if both fail the message appears twice.
 * Neither read waits for the other, so either result can reach the view first.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.insurances.InsurancePackages;

/**
 * Shows who the VBI policy would insure and the package on offer. The shipper may join only once
 * the profile has a full address and a citizen card number, which the policy is issued on.
 */
public final class ShipperInsurancePresenterImpl extends BasePresenter<ShipperInsuranceView> implements ShipperInsurancePresenter {

    public ShipperInsurancePresenterImpl(ShipperInsuranceView view) {
        super(view);
    }

    @Override
    public void init() {
        addDisposable(ProfileUseCase.Companion.getInstance().getShipperInfo()
            .compose(SchedulerProvider2.<ShipperModelResponse>applySchedulers())
            .subscribe(new Consumer<ShipperModelResponse>() {
                @Override
                public void accept(ShipperModelResponse shipper) {
                    view.showShipperInfo(shipper);
                    // The join flag is computed from the same response that was just shown, so it
                    // always matches the displayed profile.
                    view.onJoinClicked(canJoin(shipper));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    view.showMessage(AppResources2.getString2(R.string.message_error));
                }
            }));
        addDisposable(InsuranceUseCase.getInstance().getFirstVbiPackage()
            .compose(SchedulerProvider2.<InsurancePackages>applySchedulers())
            .subscribe(new Consumer<InsurancePackages>() {
                @Override
                public void accept(InsurancePackages insurancePackages) {
                    view.showInsurances(insurancePackages);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    view.showMessage(AppResources2.getString2(R.string.message_error));
                }
            }));
    }

    /**
     * Both fields must be non-null and contain something besides whitespace. For example, the
     * address "  " gives false whatever the citizen number is, and so does a null shipper.
     */
    public static boolean canJoin(ShipperModel shipper) {
        return shipper != null && shipper.getFullAddress() != null && !shipper.getFullAddress().trim().isEmpty()
                && shipper.getCitizenNumber() != null && !shipper.getCitizenNumber().trim().isEmpty();
    }
}
