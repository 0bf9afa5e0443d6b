/*
 * Handles paying a shipper's fine plus a fee that depends on the payment method. It keeps the fine
 * and fee amounts, shows totals on a PaymentView and sends the charge through a lazily obtained
 * FineUseCase. hideLoading subscribes to payment-method changes and refreshes fee, fineAmount and
 * the totals on each one. Each emission reads the shipper's fine, so showShipper must store the
 * shipper first. pay routes one method to one payWith* call, and each of those shows loading,
 * registers its request with addDisposable and reports the result to the view.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.PaymentOptionModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.fine.PaymentShipperModel;
import lozi.loship_driver.model.fine.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FeePaymentPresenter extends BasePresenter2<PaymentView> implements ShipperView {
    /**
     * Property reference for fineUseCase; getFineUseCase reads it, but the value comes only from
     * the Lazy.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeePaymentPresenter.class), "fineUseCase", "getFineUseCase()Llozi/loship_driver/usecase/FineUseCase;"))};
    /**
     * Fee of the selected payment method. It starts from the cached method, or 0 when none is
     * cached, and is replaced on each payment-method emission.
     */
    public double fee;
    /**
     * The first getFineUseCase call creates this through FineUseCaseFactory, which returns
     * FineUseCase.Companion.currentInstance(); later calls reuse that value.
     */
    public final Lazy fineUseCase$delegate = LazyKt.lazy(FineUseCaseFactory.INSTANCE);
    /**
     * Taken from the shipper's fine on each payment-method emission. It stays 0.0 until the first
     * emission, so earlier totals show only the fee.
     */
    public double fineAmount;
    /**
     * Set by showShipper and read inside the hideLoading subscription.
     */
    public ShipperModel shipperModel;

    public final FineUseCase getFineUseCase() {
        Lazy lazy = this.fineUseCase$delegate;
        KProperty property = $$delegatedProperties[0];
        return (FineUseCase) lazy.getValue();
    }

    /**
     * Reads the cached method at construction so the first total shown by hideLoading already
     * includes its fee.
     */
    public FeePaymentPresenter(PaymentView view) {
        super(view);
        PaymentFeeMethod paymentFeeMethod = getFineUseCase().getCachedPaymentMethod();
        double initialFee = 0.0d;
        if (paymentFeeMethod != null) {
            initialFee = paymentFeeMethod.getFee();
        }
        this.fee = initialFee;
    }

    @Override
    public void showShipper(ShipperModel shipperModel) {
        // Stored before forwarding so that later payment-method emissions can read its fine.
        this.shipperModel = shipperModel;
        this.view.showShipper(shipperModel);
    }

    @Override
    public void showError() {
        // Re-runs pay with the cached method and the current amounts. For a fine of 50000 and a
        // fee of 2000 it charges 52000 with a deposit of 50000. Nothing happens when no method is
        // cached.
        PaymentFeeMethod paymentFeeMethod = getFineUseCase().getCachedPaymentMethod();
        if (paymentFeeMethod != null) {
            pay(paymentFeeMethod, this.fineAmount + this.fee, this.fineAmount);
        }
    }

    @Override
    public void hideLoading() {
        PaymentView paymentView = this.view;
        double fine = this.fineAmount;
        double feeAmount = this.fee;
        // Shows the total from the current fields before any emission; before the first one this
        // is 0 + fee.
        paymentView.showTotalAmount(fine + feeAmount);
        addDisposable(getFineUseCase().observePaymentMethod().compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<PaymentFeeMethod>() {
            @Override
            public final void accept(PaymentFeeMethod paymentFeeMethod) {
                view.showPaymentMethod(paymentFeeMethod);
                // Fee and fine are refreshed before the totals, so showTotalAmount and
                // showAmountDetail use the new method's fee.
                fee = paymentFeeMethod.getFee();
                fineAmount = shipperModel.getFine().getAmount();
                view.showTotalAmount(fineAmount + fee);
                view.showAmountDetail(fineAmount, fee);
                // For the shipper wallet, payment is not enabled here. A balance below the total,
                // e.g. 40000 against 50000 + 2000 = 52000, shows the low-balance warning.
                if (paymentFeeMethod.getMethod() == PaymentMethodName.SHIPPER_WALLET) {
                    if (paymentFeeMethod.getBalance() < fineAmount + fee) {
                        view.showLowBalance();
                    }
                    return;
                }
                view.enablePayment();
            }
        }, ThrowableLogger.INSTANCE));
        // Enables payment right after subscribing, whether or not any method has been emitted yet.
        this.view.enablePayment();
    }

    @Override
    public void showBankInfo(String dataMomoRes, String userPhoneNumber) {
        MomoPaymentRequest momoPaymentRequest = new MomoPaymentRequest();
        // The amount is fine plus fee narrowed to float; the deposit keeps the fine alone as a
        // double.
        momoPaymentRequest.setAmount((float) (((double) 0) + (this.fineAmount + this.fee)));
        momoPaymentRequest.setCustomerNumber(userPhoneNumber);
        momoPaymentRequest.setData(dataMomoRes);
        momoPaymentRequest.setDepositAmount(this.fineAmount);
        payWithMomo(momoPaymentRequest);
    }

    /**
     * Uses the fineAmount and fee fields rather than the amounts passed to pay.
     */
    public final void payWithWallet(PaymentFeeMethod paymentFeeMethod) {
        this.view.showLoading();
        // Compares the wallet balance with fineAmount + fee, as the low-balance warning does; the
        // wallet transaction sends only fineAmount.
        if (paymentFeeMethod.getBalance() >= this.fineAmount + this.fee) {
            addDisposable(getFineUseCase().createWalletTransaction(new ShipperWalletBodyCreateTransaction(new PaymentShipperModel(PaymentMethodName.SHIPPER_WALLET, this.fineAmount))).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public final void accept(BaseResponse<Object> response) {
                    // On success only showPaymentSuccess is called; loading is not hidden here.
                    view.showPaymentSuccess();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    view.hideLoading();
                    view.showError();
                }
            }));
            return;
        }
        // An insufficient balance sends no request and hides the loading shown at the start.
        this.view.hideLoading();
        this.view.showInsufficientBalance();
    }

    /**
     * Builds one transaction request and dispatches it by paymentFeeMethod.getMethod(). amount is
     * the total charged and depositAmount the fine part, as showError passes them.
     */
    public final void pay(PaymentFeeMethod paymentFeeMethod, double amount, double depositAmount) {
        CreateTransactionPaymentData createTransactionPaymentData = new CreateTransactionPaymentData();
        createTransactionPaymentData.setAmount(amount);
        createTransactionPaymentData.setDepositAmount(depositAmount);
        PaymentFeeMethod cachedPaymentMethod = getFineUseCase().getCachedPaymentMethod();
        // The request's payment method comes from the cached method, not from the argument, while
        // the bank code comes from the argument.
        createTransactionPaymentData.setPaymentMethod(cachedPaymentMethod != null ? cachedPaymentMethod.getMethod() : null);
        PaymentMethodModel paymentMethod = paymentFeeMethod.getPaymentMethod();
        if (paymentMethod != null && paymentMethod.getBankModel() != null) {
            BankModel bankModel = paymentFeeMethod.getPaymentMethod().getBankModel();
            createTransactionPaymentData.setBankCode(bankModel.getCode());
        }
        // A null method name, or a method with no case (default breaks out), ends in
        // view.showError.
        PaymentMethodName methodName = paymentFeeMethod.getMethod();
        if (methodName != null) {
            switch (methodName) {
                // ZALOPAYAPP goes to createPayment, while CC and FULLPAYMENT go to
                // createZaloPayPayment.
                case ZALOPAYAPP:
                    payWithPayment(createTransactionPaymentData);
                    return;
                case CC:
                case FULLPAYMENT:
                    payWithZaloPay(createTransactionPaymentData);
                    return;
                case EPAYCC:
                    // Only EPAYCC adds the create_card_token option; EPAYFULLPAYMENT sends the
                    // request unchanged.
                    createTransactionPaymentData.setPaymentOption(PaymentOptionModel.create_card_token);
                    payWithEPay(createTransactionPaymentData);
                    return;
                default:
                    break;
                case EPAYFULLPAYMENT:
                    payWithEPay(createTransactionPaymentData);
                    return;
                case MOMOPAY:
                    // Momo sends no request here; the view only receives the amount and fee.
                    this.view.openMomo(amount, this.fee);
                    return;
                case COD:
                    payWithFine(createTransactionPaymentData);
                    return;
                case SHIPPER_WALLET:
                    payWithWallet(paymentFeeMethod);
                    return;
            }
        }
        this.view.showError();
    }

    /**
     * Success opens the payment app with the returned apptransid and leaves loading shown; only
     * failure hides it.
     */
    public final void payWithZaloPay(CreateTransactionPaymentData createTransactionPaymentData) {
        this.view.showLoading();
        addDisposable(getFineUseCase().createZaloPayPayment(createTransactionPaymentData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<ZaloPayInfoModel>() {
            @Override
            public final void accept(ZaloPayInfoModel zaloPayInfoModel) {
                view.openPaymentApp(zaloPayInfoModel.getApptransid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                throwable.printStackTrace();
                view.hideLoading();
                view.showError();
            }
        }));
    }

    public final void payWithPayment(CreateTransactionPaymentData createTransactionPaymentData) {
        this.view.showLoading();
        addDisposable(getFineUseCase().createPayment(createTransactionPaymentData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<PaymentModel>>() {
            @Override
            public final void accept(BaseResponse<PaymentModel> response) {
                // Payment info is shown before loading is hidden.
                view.showPaymentInfo(response.getData());
                view.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                view.hideLoading();
                view.showError();
            }
        }));
    }

    /**
     * Same flow as payWithZaloPay, but it uses the EPay call and EPayInfoModel's apptransid.
     */
    public final void payWithEPay(CreateTransactionPaymentData createTransactionPaymentData) {
        this.view.showLoading();
        addDisposable(getFineUseCase().createEPayPayment(createTransactionPaymentData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<EPayInfoModel>() {
            @Override
            public final void accept(EPayInfoModel ePayInfoModel) {
                view.openPaymentApp(ePayInfoModel.getApptransid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                throwable.printStackTrace();
                view.hideLoading();
                view.showError();
            }
        }));
    }

    public final void payWithMomo(MomoPaymentRequest momoPaymentRequest) {
        this.view.showLoading();
        addDisposable(getFineUseCase().createMomoPayment(momoPaymentRequest).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<Boolean>>() {
            @Override
            public final void accept(BaseResponse<Boolean> response) {
                // Both success and failure hide loading after notifying the view.
                view.showPaymentSuccess();
                view.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                view.showError();
                view.hideLoading();
            }
        }));
    }

    public final void payWithFine(CreateTransactionPaymentData createTransactionPaymentData) {
        this.view.showLoading();
        // Success passes the FineRequest to the view without hiding loading. Failure is also
        // recorded in Crashlytics before the error is shown.
        addDisposable(getFineUseCase().createFineTransaction(createTransactionPaymentData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<FineRequest>() {
            @Override
            public final void accept(FineRequest fineRequest) {
                view.showFineRequest(fineRequest);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                throwable.printStackTrace();
                view.hideLoading();
                view.showError();
            }
        }));
    }
}
