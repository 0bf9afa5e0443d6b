package unnamed;

import kotlin.Pair;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.PaymentShipperModel;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.PaymentOptionModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Drives insurance package payment. The total charged is the package amount plus the fee of the
 * chosen payment method.
 */
public final class InsurancePaymentPresenter extends BasePresenter2<DriverPaymentView>
        implements IInsurancePaymentPresenter {
    /**
     * Fee of the payment method last shown. It is added to the package amount for the total.
     */
    public double fee;

    /**
     * When non-null, the purchase is made for someone else, and every payment request sets
     * buyForOthers with this owner.
     */
    public OwnerFamilyRequest owner;

    /**
     * Set from the insurance request detail. It is 0 until that detail has loaded, and every
     * payment request sends it.
     */
    public int registerPackageId;

    public final InsuranceUseCase repository =
            InsuranceUseCase.Companion.getInstance();

    /**
     * Setting the amount goes through this delegate, so AmountObserver reacts to each change.
     */
    public final ReadWriteProperty<Object, Object> amountDelegate =
            new AmountObserver(0.0, 0.0, this);

    /**
     * Property reference that getAmountPackageSelected and setAmountPackageSelected pass to the
     * delegate.
     */
    public static final KProperty[] amountDelegates =
            { Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsurancePaymentPresenter.class),
                    "amountPackageSelected", "getAmountPackageSelected()D")) };

    public InsurancePaymentPresenter(DriverPaymentView view) {
        super(view);
    }

    @Override
    public void setOwnerFamily(OwnerFamilyRequest owner) {
        this.owner = owner;
        // A null owner means buying for self, so the shipper's own profile is shown instead.
        if (owner != null) {
            view.showOwnerFamilyRequest(owner);
        } else {
            addDisposable(ProfileUseCase.Companion.getInstance()
                    .getShipperInfo()
                    .compose(SchedulerProvider2.applySchedulers())
                    .subscribe(new Consumer<ShipperModelResponse>() {
                        @Override
                        public final void accept(ShipperModelResponse it) {
                            view.showShipper(it);
                        }
                    },StackTracePrinter.INSTANCE));
        }
        // Runs for both cases. Owner-only data is handled above.
        addDisposable(repository
                .getDefaultRequestDetail()
                .flatMap(new Function()
                {
                    @Override
                    public Object apply(Object value)
                    {
                        return apply((InsuranceRequestDetailModel) value);
                    }

                    public final Observable apply(InsuranceRequestDetailModel insuranceModel)
                    {
                        Intrinsics.checkParameterIsNotNull(insuranceModel, "insuranceModel");
                        // Amount and package id are stored before the payment method is observed.
                        // They are in place when the total is shown and when any later payment is
                        // built.
                        setAmountPackageSelected(insuranceModel.getFee());
                        registerPackageId = insuranceModel.getRegisterPackageId();
                        // Each payment method emitted is paired with this same detail model.
                        return repository.observePaymentMethod()
                                .map(new InsuranceFeePairMapper(insuranceModel));
                    }
                })
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        a((Pair) value);
                    }

                    public final void a(Pair<InsuranceRequestDetailModel, ? extends PaymentFeeMethod> it) {
                        view.showInsuranceRequestDetail(it.getFirst());
                        view.showPaymentFeeMethod(it.getSecond());
                        // Example: package 200000 and method fee 5000 show a total of 205000.
                        fee = it.getSecond().getFee();
                        view.showAmount(getAmountPackageSelected() + fee);
                    }
                }, StackTraceLogger.INSTANCE));
    }

    @Override
    public void payWithMomo(String dataMomoRes, String userPhoneNumber) {
        MomoPaymentRequest momoPaymentRequest = new MomoPaymentRequest();
        // The MoMo amount includes the method fee, like the total shown.
        momoPaymentRequest.setAmount((float) (getAmountPackageSelected() + fee));
        momoPaymentRequest.setCustomerNumber(userPhoneNumber);
        momoPaymentRequest.setData(dataMomoRes);
        momoPaymentRequest.setRegisterPackageId(registerPackageId);
        if (owner != null) {
            momoPaymentRequest.setBuyForOthers(true);
            momoPaymentRequest.setOwner(owner);
        }
        submitMomoPayment(momoPaymentRequest);
    }

    public final void payWithEPay(CreateTransactionPaymentData createTransactionPaymentData) {
        view.showProgress();
        addDisposable(repository.createEPayTransaction(createTransactionPaymentData)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<EPayInfoModel>() {
                    @Override
                    public final void accept(EPayInfoModel it) {
                        view.showMessage(it.getApptransid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        view.hideProgress();
                        view.showLoading();
                    }
                }));
    }

    public final void submitMomoPayment(MomoPaymentRequest momoPaymentRequest) {
        view.showProgress();
        addDisposable(repository.payWithMomo(momoPaymentRequest)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public final void accept(BaseResponse<Boolean> baseResponse) {
                        view.onComplete();
                        view.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.showLoading();
                        view.hideProgress();
                    }
                }));
    }

    public final void payWithZaloPayApp(CreateTransactionPaymentData createTransactionPaymentData) {
        view.showProgress();
        addDisposable(repository.createPaymentTransaction(createTransactionPaymentData)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<PaymentModel>>() {
                    @Override
                    public final void accept(BaseResponse<PaymentModel> it) {
                        view.showPayment(it.getData());
                        view.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.hideProgress();
                        view.showLoading();
                    }
                }));
    }

    public final void payWithZaloPay(CreateTransactionPaymentData createTransactionPaymentData) {
        view.showProgress();
        addDisposable(repository.createZaloPayTransaction(createTransactionPaymentData)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<ZaloPayInfoModel>() {
                    @Override
                    public final void accept(ZaloPayInfoModel it) {
                        view.showMessage(it.getApptransid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        view.hideProgress();
                        view.showLoading();
                    }
                }));
    }

    /**
     * amount is expected to already include the fee; onPaymentClicked passes package amount plus
     * fee. The payment method sent is the saved one, not the argument's.
     */
    public final void payWithSelectedMethod(PaymentFeeMethod paymentFeeMethod, double amount) {
        CreateTransactionPaymentData createTransactionPaymentData =
                new CreateTransactionPaymentData();
        createTransactionPaymentData.setRegisterPackageId(registerPackageId);
        if (owner != null) {
            createTransactionPaymentData.setOwner(owner);
            createTransactionPaymentData.setBuyForOthers(true);
        }
        createTransactionPaymentData.setAmount(amount);
        PaymentFeeMethod saved = repository.getSavedPaymentMethod();
        createTransactionPaymentData
                .setPaymentMethod(saved != null ? saved.getMethod() : null);
        // A bank code is sent only when the chosen method carries a bank model.
        if (paymentFeeMethod.getPaymentMethod() != null
                && paymentFeeMethod.getPaymentMethod().getBankModel() != null) {
            BankModel bankModel = paymentFeeMethod.getPaymentMethod().getBankModel();
            Intrinsics.checkExpressionValueIsNotNull(bankModel,"paymentFeeMethod.paymentMethod.bankModel");
            createTransactionPaymentData.setBankCode(bankModel.getCode());
        }
        // A method with no type gets the same view call as the failure paths.
        if (paymentFeeMethod.getMethod() == null) {
            view.showLoading();
            return;
        }
        switch (paymentFeeMethod.getMethod()) {
            case COD:
                payWithCod(createTransactionPaymentData);
                return;
            case EPAYFULLPAYMENT:
                payWithEPay(createTransactionPaymentData);
                return;
            // Same EPay transaction as full payment, but it asks for a card token.
            case EPAYCC:
                createTransactionPaymentData
                        .setPaymentOption(PaymentOptionModel.create_card_token);
                payWithEPay(createTransactionPaymentData);
                return;
            case ZALOPAYAPP:
                payWithZaloPayApp(createTransactionPaymentData);
                return;
            // No transaction is created here. Only the amount and fee are handed to the view.
            case MOMOPAY:
                view.showLocation(amount, fee);
                return;
            // FULLPAYMENT and CC both create a ZaloPay transaction.
            case FULLPAYMENT:
                payWithZaloPay(createTransactionPaymentData);
                return;
            // Ignores the data built above; the wallet request builds its own body.
            case SHIPPER_WALLET:
                payWithShipperWallet();
                return;
            case CC:
                payWithZaloPay(createTransactionPaymentData);
                return;
            default:
                view.showLoading();
        }
    }

    public final void payWithCod(CreateTransactionPaymentData createTransactionPaymentData) {
        view.showProgress();
        addDisposable(repository.createCashTransaction(createTransactionPaymentData)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<AddCashMoneySuccess>() {
                    @Override
                    public final void accept(AddCashMoneySuccess it) {
                        view.showAddCashSuccess(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        FirebaseCrashlytics.getInstance().recordException(it);
                        it.printStackTrace();
                        view.hideProgress();
                        view.showLoading();
                    }
                }));
    }

    @Override
    public void onPaymentClicked() {
        // Does nothing until a payment method has been saved.
        PaymentFeeMethod paymentFeeMethod = repository.getSavedPaymentMethod();
        if (paymentFeeMethod != null) {
            payWithSelectedMethod(paymentFeeMethod, getAmountPackageSelected() + fee);
        }
    }

    /**
     * Checks the wallet balance first, and only then creates the wallet transaction.
     */
    public final void payWithShipperWallet() {
        view.showProgress();
        addDisposable(repository.getWallet()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<WalletModel>() {
                    @Override
                    public final void accept(WalletModel shipperWalletBalance) {
                        Intrinsics.checkExpressionValueIsNotNull(shipperWalletBalance,"it");
                        // The balance must be strictly greater than the package amount, and the
                        // fee is not included. For example, a balance of 100000 against an amount
                        // of 100000 goes to showNoData.
                        if (shipperWalletBalance.getBalance() > getAmountPackageSelected()) {
                            addDisposable(repository.createShipperWalletTransaction(owner != null
                                    ? new ShipperWalletBodyCreateTransaction(new
                                    PaymentShipperModel(PaymentMethodName.SHIPPER_WALLET,
                                    registerPackageId, true, owner))
                                    : new ShipperWalletBodyCreateTransaction(new
                                    PaymentShipperModel(PaymentMethodName.SHIPPER_WALLET,
                                    registerPackageId, null, null)))
                                    .compose(SchedulerProvider2.applySchedulers())
                                    .subscribe(new Consumer<BaseResponse<InsuranceModel>>() {
                                        @Override
                                        public final void accept(BaseResponse<InsuranceModel> response) {
                                            view.onComplete();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public final void accept(Throwable it) {
                                            view.hideProgress();
                                            view.showLoading();
                                        }
                                    }));
                        } else {
                            view.hideProgress();
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        view.hideProgress();
                        view.showLoading();
                    }
                }));
    }

    /**
     * Reads through the delegate; it starts at 0.0 until the request detail sets it.
     */
    public final double getAmountPackageSelected() {
        return ((Number) amountDelegate
                .getValue(this, amountDelegates[0])).doubleValue();
    }

    public final void setAmountPackageSelected(double amount) {
        amountDelegate
                .setValue(this, amountDelegates[0], amount);
    }
}
