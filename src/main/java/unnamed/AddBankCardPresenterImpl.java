/*
 * Keeps the bank card form for registering a bank account and tells the screen whether it can be
 * sent. Bank choices arrive through the shared bankChosen subject once getDistrictBank subscribes;
 * the number and name arrive from the screen's checks. Each of these updates the form and pushes
 * form.isValid() into validation. setupAddBankAccount checks the form again, sends it through
 * walletService and maps the outcome to the view's success or error calls.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.model.account_bank.response_success.add_bank_account.AccountBankSuccessModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.HttpException;

/**
 * Registers a bank account for withdrawals from the bank, number and holder's name in the form.
 * The form can be sent once all three are valid; the server says when the account is registered
 * already (HTTP 409).
 */
public class AddBankCardPresenterImpl extends BasePresenter<AddBankCardView> implements AddBankCardPresenter {
    /** The bank chosen on the bank list. */
    public static final PublishSubject<BankItem> bankChosen = PublishSubject.create();

    public final WalletService walletService;
    /**
     * Built with every argument null; the setters fill it in as the screen reports changes.
     */
    public final BankCardForm form = new BankCardForm(null, null, null, null);
    /**
     * A BehaviorSubject, so a screen that subscribes through getValidation gets the latest answer
     * at once, and false until the first change.
     */
    public final BehaviorSubject<Boolean> validation = BehaviorSubject.createDefault(false);

    public AddBankCardPresenterImpl(AddBankCardView view) {
        this(view, ApiClient.createService(WalletService.class));
    }

    /**
     * Takes the service from outside; the one-argument constructor builds it with ApiClient.
     */
    public AddBankCardPresenterImpl(AddBankCardView view, WalletService walletService) {
        super(view);
        this.walletService = walletService;
    }

    @Override
    public void getDistrictBank() {
        // bankChosen is static and a PublishSubject, so only banks emitted after this subscription
        // reach this presenter.
        addDisposable(bankChosen.subscribe(new Consumer<BankItem>() {
            @Override
            public void accept(BankItem bank) {
                form.setBankId(bank.getId());
                view.showTitle(bank);
                view.showBankNameDescription(bank.getName());
                validation.onNext(form.isValid());
            }
        }));
    }

    @Override
    public void checkValidationCardNumber(String number) {
        form.setNumber(number);
        validation.onNext(form.isValid());
    }

    @Override
    public void checkStringNotEmpty(String name) {
        form.setName(name);
        validation.onNext(form.isValid());
    }

    @Override
    public Observable<Boolean> getValidation() {
        return validation;
    }

    @Override
    public void setupAddBankAccount() {
        // A form that fails the check only gets the card warning; nothing is sent.
        if (!form.isValid()) {
            view.showCardWarning();
            return;
        }
        view.showLoading();
        addDisposable(walletService.addBankAccount(form.toBankBodyRequest())
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<AccountBankSuccessModel>>() {
                    @Override
                    public void accept(BaseResponse<AccountBankSuccessModel> response) {
                        view.onBankAccountAdded(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideLoading();
                        // A 409 means the account is registered already, and any other HTTP status
                        // is shown as its number, e.g. 500 as "500". A failure with no HTTP
                        // response falls to the unknown error.
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (code == 409) {
                                view.showCardExistError();
                            } else {
                                view.showErrorWithCode(String.valueOf(code));
                            }
                        } else {
                            view.showUnknownError();
                        }
                    }
                }));
    }
}
