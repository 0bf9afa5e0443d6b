/*
 * Drives the add-money screen: it reads the chosen amount and payment method from the use case,
 * shows amount, fee and total, and on submit sends a transaction request whose path depends on the
 * method. The fee is fixed once in the constructor, and the selected amount is read lazily once,
 * so both stay the same for the presenter's life. Each create method shows loading, runs the use
 * case call through the shared scheduler transformer, and keeps the subscription with
 * addDisposable. Results and errors reach the view through the static getView accessor, since the
 * callbacks are anonymous classes. For MOMOPAY no request is sent at first: the view is asked for
 * a Momo payment, and payWithMomo then builds the Momo request.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.PaymentOptionModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AddMoneyPresenter3 extends BasePresenter2<AddMoneyView> implements AddMoneyContract {
    /**
     * Built on first use by getUseCase, which first happens in the constructor to read the fee.
     */
    public final Lazy addMoneyUseCaseLazy = LazyKt.lazy(AddMoneyUseCaseProvider.INSTANCE);
    /**
     * A Kotlin lazy computes its value once and caches it, so later changes to the use case's
     * selected amount are not seen by this presenter.
     */
    public final Lazy selectedAmountLazy = LazyKt.lazy(
            new Function0<Double>() {
                public final double getAmount() {
                    return AddMoneyPresenter3.getUseCaseOf(AddMoneyPresenter3.this).getSelectedAmount();
                }

                @Override
                public Double invoke() {
                    return this.getAmount();
                }
            });
    public final double fee;

    @Override
    public void loadData() {
        // Example: an amount of 100000 with a fee of 2000 shows 100000 and 2000 here and a total
        // of 102000 on the next line.
        this.view.showAmount(this.getSelectedAmount(), this.fee);
        this.view.showTotal(this.getSelectedAmount() + this.fee);
        AddMoneyView addMoneyView = this.view;
        PaymentFeeMethod method = this.getUseCase().getPaymentFeeMethod();
        // With no payment method set, loadData throws NullPointerException after amount and total
        // are already shown, and onDataLoaded is never called.
        if (method != null) {
            addMoneyView.showPaymentMethod(method);
            this.view.onDataLoaded();
        } else throw new NullPointerException();
    }

    @Override
    public void submitPayment() {
        PaymentFeeMethod method = this.getUseCase().getPaymentFeeMethod();
        // With no method set, submit does nothing and the view gets no feedback.
        if (method != null) {
            this.processPaymentMethod(method, this.getSelectedAmount() + this.fee, this.getSelectedAmount());
        }

    }

    @Override
    public void payWithMomo(String dataMomoRes, String userPhoneNumber) {
        MomoPaymentRequest cashMomoPaymentRequest = new MomoPaymentRequest();
        // The same total as submitPayment: the amount plus the fee fixed in the constructor.
        double totalAmount = this.getSelectedAmount() + this.fee;
        double selectedAmount = this.getSelectedAmount();
        // The total is narrowed to float for the request's amount, while the deposit stays a
        // double.
        cashMomoPaymentRequest.setAmount((float)totalAmount);
        cashMomoPaymentRequest.setCustomerNumber(userPhoneNumber);
        cashMomoPaymentRequest.setData(dataMomoRes);
        cashMomoPaymentRequest.setDepositAmount(selectedAmount);
        this.createMomoPayment(cashMomoPaymentRequest);
    }

    /**
     * The transaction data's amount is the total with the fee, and its deposit is the amount
     * without it. The switch on the method name decides which use case call receives the data.
     */
    public final void processPaymentMethod(final PaymentFeeMethod paymentFeeMethod, final double totalAmount, final double depositAmount) {
        CreateTransactionPaymentData createTransactionPaymentData = new CreateTransactionPaymentData();
        createTransactionPaymentData.setAmount(totalAmount);
        createTransactionPaymentData.setDepositAmount(depositAmount);
        PaymentFeeMethod selectedMethod = this.getUseCase().getPaymentFeeMethod();
        // The method name sent comes from the use case's current method, not from the parameter.
        // Both are the same object when called from submitPayment.
        createTransactionPaymentData.setPaymentMethod(selectedMethod != null ? selectedMethod.getMethod() : null);
        PaymentMethodModel paymentMethod = paymentFeeMethod.getPaymentMethod();
        // The bank code is set only when the method carries a bank model. Otherwise the request
        // has no bank code.
        if (paymentMethod != null && paymentMethod.getBankModel() != null) {
            PaymentMethodModel paymentMethodModel = paymentFeeMethod.getPaymentMethod();
            BankModel bankModel = paymentMethodModel.getBankModel();
            createTransactionPaymentData.setBankCode(bankModel.getCode());
        }

        PaymentMethodName methodName = paymentFeeMethod.getMethod();
        if (methodName != null) {
            switch (methodName) {
                case COD:
                    this.createCodTransaction(createTransactionPaymentData);
                    break;
                // ZALOPAYAPP goes through createPayment, while CC and FULLPAYMENT go through
                // createZaloPayTransaction.
                case ZALOPAYAPP:
                    this.createPayment(createTransactionPaymentData);
                    break;
                case CC:
                case FULLPAYMENT:
                    this.createZaloPayTransaction(createTransactionPaymentData);
                    break;
                case EPAYFULLPAYMENT:
                    this.createEPayTransaction(createTransactionPaymentData);
                    break;
                // EPAYCC differs from EPAYFULLPAYMENT only by asking for card tokenisation before
                // the same ePay call.
                case EPAYCC:
                    createTransactionPaymentData.setPaymentOption(PaymentOptionModel.create_card_token);
                    this.createEPayTransaction(createTransactionPaymentData);
                    break;
                case MOMOPAY:
                    // Nothing is sent here. The view receives the total and fee, and the Momo
                    // request is built later in payWithMomo.
                    this.view.requestMomoPayment(totalAmount, this.fee);
                    break;
                // A null or unlisted method name sends nothing.
                default:
                    break;
            }
        }

    }

    public final void createCodTransaction(CreateTransactionPaymentData tranData) {
        this.view.showLoading();
        // On success only onCashMoneyAdded is called. The error path is the only one in this class
        // that also reports the exception to Crashlytics.
        this.addDisposable(this.getUseCase().createCodTransaction(tranData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<AddCashMoneySuccess>() {
            @Override
            public final void accept(AddCashMoneySuccess it) {
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).onCashMoneyAdded(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                FirebaseCrashlytics.getInstance().recordException(it);
                it.printStackTrace();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).showError();
            }
        }));
    }

    public final void createZaloPayTransaction(CreateTransactionPaymentData tranData) {
        this.view.showLoading();
        this.addDisposable(this.getUseCase().createZaloPayTransaction(tranData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<ZaloPayInfoModel>() {
            @Override
            public final void accept(ZaloPayInfoModel it) {
                AddMoneyView addMoneyView = AddMoneyPresenter3.getView(AddMoneyPresenter3.this);
                // Only the app transaction id from the response is passed to the view. The same
                // applies in the ePay path below.
                addMoneyView.onTransactionCreated(it.getApptransid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                it.printStackTrace();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).showError();
            }
        }));
    }

    public final void createEPayTransaction(CreateTransactionPaymentData tranData) {
        this.view.showLoading();
        this.addDisposable(this.getUseCase().createEPayTransaction(tranData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<EPayInfoModel>() {
            @Override
            public final void accept(EPayInfoModel it) {
                AddMoneyView addMoneyView = AddMoneyPresenter3.getView(AddMoneyPresenter3.this);
                addMoneyView.onTransactionCreated(it.getApptransid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                it.printStackTrace();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).showError();
            }
        }));
    }

    public final void createPayment(CreateTransactionPaymentData tranData) {
        this.view.showLoading();
        this.addDisposable(this.getUseCase().createPayment(tranData).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<PaymentModel>>() {
            @Override
            public final void accept(BaseResponse<PaymentModel> it) {
                AddMoneyView addMoneyView = AddMoneyPresenter3.getView(AddMoneyPresenter3.this);
                // The response data is cast to PaymentModel. Loading is hidden after the view has
                // the payment.
                Object data = it.getData();
                addMoneyView.onPaymentCreated((PaymentModel)data);
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).showError();
            }
        }));
    }

    public final void createMomoPayment(MomoPaymentRequest paymentRequest) {
        this.view.showLoading();
        this.addDisposable(this.getUseCase().createMomoPayment(paymentRequest).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<Boolean>>() {
            @Override
            public final void accept(BaseResponse<Boolean> it) {
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).onMomoPaymentSuccess();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).showError();
                AddMoneyPresenter3.getView(AddMoneyPresenter3.this).hideLoading();
            }
        }));
    }

    public final AddMoneyUseCase getUseCase() {
        Lazy lazy = this.addMoneyUseCaseLazy;
        // The first call creates the use case through the provider. Later calls return the cached
        // instance.
        return (AddMoneyUseCase)lazy.getValue();
    }

    public final double getSelectedAmount() {
        Lazy lazy = this.selectedAmountLazy;
        return ((Number)lazy.getValue()).doubleValue();
    }

    public AddMoneyPresenter3(AddMoneyView view) {
        super(view);
        // This runs after the superclass constructor and the field initialisers, so the lazy
        // already exists. If no method is chosen yet the fee is 0.0, and a method chosen later
        // does not change it.
        PaymentFeeMethod method = this.getUseCase().getPaymentFeeMethod();
        double methodFee;
        if (method != null) {
            methodFee = method.getFee();
        } else {
            methodFee = 0.0;
        }

        this.fee = methodFee;
    }

    public static final AddMoneyUseCase getUseCaseOf(AddMoneyPresenter3 presenter) {
        return presenter.getUseCase();
    }

    /**
     * Lets the anonymous callbacks reach the protected view field of this presenter.
     */
    public static final AddMoneyView getView(AddMoneyPresenter3 presenter) {
        return presenter.view;
    }
}
