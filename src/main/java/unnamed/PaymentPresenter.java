/*
 * Drives an insurance purchase screen: loadData fetches the shipper profile, the insurance request
 * detail and the payment fee method, and pushes each result to the view. Whenever the package
 * amount or the fee arrives, it recomputes the total as package amount plus fee. The package
 * amount lives in an observable delegate, so each write also runs AmountObserver, which sets up
 * the join button once the amount is positive. A payment starts from hideRatingApp or
 * showStoreLink, passes through processPayment or submitMomoPayment, and goes to a ZaloPay, ePay,
 * Momo, cash-on-delivery or shipper wallet request. registerPackageId, fee and the amount are
 * filled by loadData and read by the payment paths; before those loads finish, all three are 0.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Reflection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.PaymentShipperModel;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.PaymentOptionModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.response.BaseResponse;

public final class PaymentPresenter extends BasePresenter2<BuyInsuranceView> implements BuyInsurancePresenter {

    /**
     * Single shared use case that performs every network call here and also returns the payment
     * fee method currently selected, which processPayment and hideRatingApp read back.
     */
    public final InsuranceUseCase repository = InsuranceUseCase.Companion.getInstance();
    /**
     * Backing store for the package amount, accessed only through getAmountPackageSelected2 and
     * setAmountPackageSelected; it holds boxed Doubles.
     */
    public final ReadWriteProperty<Object, Object> amountDelegate;
    /**
     * Package id from the insurance detail load; it stays 0 until that load succeeds, and it is
     * sent with the Momo, transaction-data and wallet requests.
     */
    public int registerPackageId;
    /**
     * Fee of the latest payment fee method, 0.0 until the fee stream emits and overwritten by each
     * later emission; it is added to the package amount for totals and charges.
     */
    public double fee;

    /**
     * Property reference that is passed as the KProperty argument whenever the amount delegate is
     * read or written.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentPresenter.class), "amountPackageSelected", "getAmountPackageSelected()D"))};

    public PaymentPresenter(BuyInsuranceView view) {
        super(view);
        Delegates delegates = Delegates.INSTANCE;
        Double initial = 0.0;
        // Starts the amount at 0.0 and ties the observer to this presenter, so each time a
        // positive amount is stored, the view sets up its join button.
        amountDelegate = new AmountObserver(initial, initial, this);
    }

    @Override
    public void loadData() {
        // Starts three independent loads whose results may arrive in any order. The total is
        // shown again when the package amount or a fee arrives.
        addDisposable(ProfileUseCase.Companion.getINSTANCE().getShipperProfile()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<ShipperModelResponse>() {
                    @Override
                    public final void accept(ShipperModelResponse it) {
                        view.showShipper(it);
                    }
                }, ShipperErrorLogger.INSTANCE));

        addDisposable(repository.getInsuranceRequestDetail()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<InsuranceRequestDetailModel>() {
                    @Override
                    public final void accept(InsuranceRequestDetailModel it) {
                        view.showInsuranceDetail(it);
                        // Storing the amount triggers AmountObserver before showTotal runs, and it
                        // must happen before the total line so the total uses the new amount.
                        setAmountPackageSelected(it.getFee());
                        registerPackageId = it.getRegisterPackageId();
                        // The fee here may still be 0.0 if the fee stream has not emitted yet; the
                        // fee handler calls showTotal again when it does.
                        view.showTotal(getAmountPackageSelected2() + fee);
                    }
                }, InsuranceErrorLogger.INSTANCE));

        addDisposable(repository.observePaymentFeeMethod()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<PaymentFeeMethod>() {
                    @Override
                    public final void accept(PaymentFeeMethod it) {
                        view.showPaymentFee(it);
                        // Assigned before showTotal so the total below already includes this fee.
                        fee = it.getFee();
                        // For example, a package of 100000 with a fee of 1500 shows 101500.
                        view.showTotal(getAmountPackageSelected2() + fee);
                    }
                }, PaymentFeeErrorLogger.INSTANCE));
    }

    @Override
    public void showStoreLink(String dataMomoRes, String userPhoneNumber) {
        MomoPaymentRequest momoPaymentRequest = new MomoPaymentRequest();
        // The sum is cast to float, so 250000 + 2500 becomes 252500.0f; a float holds whole
        // numbers exactly only up to 16777216.
        momoPaymentRequest.setAmount((float) (getAmountPackageSelected2() + fee));
        momoPaymentRequest.setCustomerNumber(userPhoneNumber);
        momoPaymentRequest.setData(dataMomoRes);

        momoPaymentRequest.setRegisterPackageId(registerPackageId);

        submitMomoPayment(momoPaymentRequest);
    }

    /**
     * Requests an ePay transaction and opens it by its app transaction id. Only the error handler
     * hides the loading indicator, after printing the stack trace and showing an error.
     */
    public final void payWithEPay(CreateTransactionPaymentData data) {
        view.showLoading();

        addDisposable(repository.createEPayTransaction(data)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<EPayInfoModel>() {
                    @Override
                    public final void accept(EPayInfoModel it) {
                        view.openPaymentTransaction(
                                it.getApptransid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }
                }));
    }

    /**
     * Posts the Momo request. On success the screen closes, and on failure an error is shown;
     * either way loading is then hidden. The Boolean in the response is not inspected.
     */
    public final void submitMomoPayment(MomoPaymentRequest momoPaymentRequest) {
        view.showLoading();

        addDisposable(repository.createMomoTransaction(momoPaymentRequest)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public final void accept(BaseResponse<Boolean> it) {
                        view.closeScreen();
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.showError();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Requests a ZaloPay app transaction and hands the returned payment data to the view for the
     * app flow, then hides loading; failures hide loading and show an error.
     */
    public final void payWithZaloPayApp(CreateTransactionPaymentData data) {
        view.showLoading();

        addDisposable(repository.createZaloPayAppTransaction(data)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<PaymentModel>>() {
                    @Override
                    public final void accept(BaseResponse<PaymentModel> it) {
                        view.payWithZaloPay(it.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.hideLoading();
                        view.showError();
                    }
                }));
    }

    /**
     * Same flow as payWithEPay but against the ZaloPay endpoint; processPayment uses it for the CC
     * and FULLPAYMENT methods.
     */
    public final void payWithZaloPay(CreateTransactionPaymentData data) {
        view.showLoading();

        addDisposable(repository.createZaloPayTransaction(data)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<ZaloPayInfoModel>() {
                    @Override
                    public final void accept(ZaloPayInfoModel it) {
                        view.openPaymentTransaction(
                                it.getApptransid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }
                }));
    }

    public final void processPayment(PaymentFeeMethod paymentFeeMethod, double amount) {
        CreateTransactionPaymentData data = new CreateTransactionPaymentData();
        data.setRegisterPackageId(registerPackageId);
        data.setAmount(amount);
        // The method sent in the request comes from the repository's selection, while the routing
        // below uses the argument's method; hideRatingApp passes that same selection, so the two
        // agree on that path.
        PaymentFeeMethod selectedMethod = repository.getPaymentFeeMethod();
        data.setPaymentMethod(selectedMethod != null ? selectedMethod.getMethod() : null);
        // The bank code is set only when the argument carries a payment method that has a bank
        // model; otherwise the request has no bank code.
        if (paymentFeeMethod.getPaymentMethod() != null && paymentFeeMethod.getPaymentMethod().getBankModel() != null) {
            data.setBankCode(paymentFeeMethod.getPaymentMethod().getBankModel().getCode());
        }

        PaymentMethodName method = paymentFeeMethod.getMethod();
        // A null method sends no request and leaves the view unchanged.
        if (method != null) {
            switch (method) {
                case ZALOPAYAPP:
                    payWithZaloPayApp(data);
                    break;
                case CC:
                case FULLPAYMENT:
                    payWithZaloPay(data);
                    break;
                case EPAYFULLPAYMENT:
                    payWithEPay(data);
                    break;
                case MOMOPAY:
                    // Momo does not use the transaction data; the view's payment SDK receives the
                    // amount and the fee separately, and showStoreLink is where a Momo request is
                    // built.
                    view.startPaymentSdk(amount, fee);
                    break;
                case COD:
                    payWithCashOnDelivery(data);
                    break;
                case EPAYCC:
                    // Card variant of ePay: the same request, plus the create_card_token option.
                    data.setPaymentOption(PaymentOptionModel.create_card_token);
                    payWithEPay(data);
                    break;
                case SHIPPER_WALLET:
                    // Wallet payment ignores both data and amount and builds its own request from
                    // registerPackageId.
                    payWithShipperWallet();
                    break;
            }
        }
    }

    /**
     * Creates a cash-on-delivery transaction. Failures are also recorded in Crashlytics, while
     * success shows the add-cash result without hiding loading here.
     */
    public final void payWithCashOnDelivery(CreateTransactionPaymentData data) {
        view.showLoading();

        addDisposable(repository.createCodTransaction(data)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<AddCashMoneySuccess>() {
                    @Override
                    public final void accept(AddCashMoneySuccess it) {
                        view.showAddCashSuccess(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        FirebaseCrashlytics.getInstance()
                                .recordException(it);
                        it.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }
                }));
    }

    public final double getAmountPackageSelected2() {
        // Unboxes the delegate's value; it returns 0.0 until the insurance detail has been stored.
        return ((Number) amountDelegate.getValue(this, $$delegatedProperties[0])).doubleValue();
    }

    public final void setAmountPackageSelected(double d) {
        // Boxes d into a Double and stores it; AmountObserver runs after each write, even when the
        // same value is stored again.
        amountDelegate.setValue(this, $$delegatedProperties[0], ((double) d));
    }

    @Override
    public void hideRatingApp() {
        PaymentFeeMethod paymentFeeMethod = repository.getPaymentFeeMethod();
        if (paymentFeeMethod != null) {
            // Charges the package plus the fee, e.g. 200000 + 3000 = 203000; if no method is
            // selected, no payment starts.
            double amount = getAmountPackageSelected2() + fee;
            processPayment(paymentFeeMethod, amount);
        }
    }

    public final void payWithShipperWallet() {
        view.showLoading();

        addDisposable(repository.getShipperWallet()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<WalletModel>() {
                    @Override
                    public final void accept(WalletModel it) {
                        // The balance must exceed the package amount alone, without the fee. A
                        // balance of 100000 against a package of 100000 counts as insufficient.
                        if (it.getBalance() > getAmountPackageSelected2()) {
                            // This nested request runs only after the balance check passes.
                            // Loading stays shown until it fails or the screen closes.
                            addDisposable(repository
                                    .createShipperWalletTransaction(new ShipperWalletBodyCreateTransaction(new PaymentShipperModel(PaymentMethodName.SHIPPER_WALLET, registerPackageId, null, null)))
                                    .compose(SchedulerProvider2.applySchedulers())
                                    .subscribe(new Consumer<BaseResponse<InsuranceModel>>() {
                                        @Override
                                        public final void accept(BaseResponse<InsuranceModel> it) {
                                            view.closeScreen();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public final void accept(Throwable it) {
                                            view.hideLoading();
                                            view.showError();
                                        }
                                    }));
                        } else {
                            view.hideLoading();
                            view.showInsufficientBalance();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.hideLoading();
                        view.showError();
                    }
                }));
    }
}
