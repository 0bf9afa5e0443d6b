/*
 * Display callbacks that a driver payment screen implements on top of BaseView, covering payment
 * and fee data, added cash and amounts, shipper and insurance details, loading and progress
 * indicators, the empty state, completion, messages and a pickup location. The interface only
 * declares methods, so it holds no state and requires no call order.
 */
package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

public interface DriverPaymentView extends BaseView {
    void showPayment(PaymentModel paymentModel);

    void showPaymentFeeMethod(PaymentFeeMethod paymentFeeMethod);

    void showAddCashSuccess(AddCashMoneySuccess addCashMoneySuccess);
    void showAmount(double max);

    void showShipper(ShipperModel shipper);

    void showInsuranceRequestDetail(InsuranceRequestDetailModel detail);

    void showOwnerFamilyRequest(OwnerFamilyRequest request);
    void showNoData();
    void showLoading();
    void hideLoading();

    void showProgress();

    void hideProgress();

    void onComplete();

    void showMessage(String error);

    void showLocation(double latPickup, double lonPickup);
}
