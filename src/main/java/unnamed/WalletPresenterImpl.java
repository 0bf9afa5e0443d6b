/*
 * Runs the withdraw screen's flow. showWallet puts placeholders up, disables the button and starts
 * two loads at once: the shipper, which leads to the bank accounts, and the withdraw methods,
 * which leads to the chosen method's fee. Each answer updates the shared fields wallet,
 * shipperType, methods, method, fee and account. After any of them changes, updateButton asks
 * canWithdraw whether the request may be sent. openAdvance sends the request only when that check
 * passes, and the sending flag blocks a second request until the first one answers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithDrawBodyRequest;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

/**
 * Withdrawing the wallet: the whole balance above the part that must stay in the wallet, less the
 * method's fee. The server gives, for the chosen method, the balance, the fee, the least a
 * withdrawal may be and the least the wallet must keep. The request can be sent only when the
 * withdrawable part reaches that least amount and, for a bank transfer, a bank account is chosen.
 */
public class WalletPresenterImpl extends BasePresenter<WalletView> implements WalletPresenter {
    /**
     * The constructor below takes these from the use case singleton and ApiClient. The second
     * constructor lets callers pass their own.
     */
    public final WalletUseCase walletUseCase;
    public final WalletService walletService;
    public final ShipperService shipperService;

    /**
     * Kept from showWallet only so it can be passed back to the view's success, error and summary
     * calls.
     */
    public WalletModel wallet;
    /**
     * Null until the shipper answer arrives, so a summary drawn before that answer receives a null
     * type.
     */
    public ShipperType shipperType;
    public List<WithdrawMethod> methods = new ArrayList<>();
    public WithdrawMethodType method;
    /**
     * Cleared on each openMethod, so a fee is never paired with a method it was not loaded for.
     */
    public WithdrawFeeRes fee;
    public AccountBankShipperModel account;
    /**
     * True from the moment the request is sent until it answers, which keeps canWithdraw false and
     * stops double sends.
     */
    public boolean sending;

    public WalletPresenterImpl(WalletView view) {
        this(view, WalletUseCase.getInstance(), ApiClient.createService(WalletService.class), ApiClient.createService(ShipperService.class));
    }

    public WalletPresenterImpl(WalletView view, WalletUseCase walletUseCase, WalletService walletService, ShipperService shipperService) {
        super(view);
        this.walletUseCase = walletUseCase;
        this.walletService = walletService;
        this.shipperService = shipperService;
    }

    /** What a withdrawal would take out of the wallet: the balance above what must stay there. */
    public static double withdrawableAmount(WithdrawFeeRes fee) {
        // For example, a balance of 150,000 with 50,000 that must stay gives 100,000. A balance of
        // 30,000 would give -20,000, which is clamped to 0.
        return Math.max(0.0, fee.getBalance() - fee.getMinimumBalanceInWallet());
    }

    /** What reaches the driver: the withdrawable amount less the method's fee. */
    public static double receivedAmount(WithdrawFeeRes fee) {
        // Continuing the example, a fee of 5,000 leaves 95,000. A fee above the withdrawable
        // amount is clamped to 0.
        return Math.max(0.0, withdrawableAmount(fee) - fee.getFee());
    }

    /**
     * True when the withdrawal would be under the least allowed, or would leave nothing once the
     * fee is paid.
     */
    public static boolean isLowAmount(WithdrawFeeRes fee) {
        // For example, with a least withdrawal of 100,000, a withdrawable 95,000 is low. So is any
        // case where the fee eats the whole withdrawable amount and 0 reaches the driver.
        return withdrawableAmount(fee) < fee.getMinimumWithdrawValue() || receivedAmount(fee) <= 0.0;
    }

    @Override
    public void showWallet(WalletModel wallet) {
        // The placeholders and the disabled button go up before either load starts, so the rows
        // never show data from an earlier wallet.
        this.wallet = wallet;
        view.showLoadingPage();
        view.showBankPage();
        view.showBankPage2();
        view.showAmountPage();
        view.showWithdrawPage();
        view.showButtonDisabled();
        loadShipper();
        loadMethods();
    }

    public final void loadShipper() {
        addDisposable(shipperService.getShipper()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<ShipperModel>>() {
                    @Override
                    public void accept(BaseResponse<ShipperModel> response) {
                        ShipperModel shipper = response.getData();
                        if (shipper == null) {
                            return;
                        }
                        shipperType = shipper.getType();
                        view.showShipperPage(shipper);
                        view.showShipperType(shipper.getType());
                        // Only a driver with a registered bank account fetches accounts. Any other
                        // driver gets an empty list, so the account row offers nothing to pick.
                        if (shipper.isAlreadyRegisteredBankAccount()) {
                            loadAccounts();
                        } else {
                            view.showAccounts(new ArrayList<AccountBankShipperModel>());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showError();
                    }
                }));
    }

    public final void loadAccounts() {
        addDisposable(walletService.getBankAccounts()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<AccountBankShipperModel>>>() {
                    @Override
                    public void accept(BaseResponse<List<AccountBankShipperModel>> response) {
                        // A missing list is handled the same way as an empty one.
                        List<AccountBankShipperModel> accounts = response.getData() != null ? response.getData() : new ArrayList<AccountBankShipperModel>();
                        view.showAccounts(accounts);
                        // The first account is picked only when none is picked yet, so a later
                        // reload keeps the driver's own choice.
                        if (account == null && !accounts.isEmpty()) {
                            openAccount(accounts.get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showError();
                    }
                }));
    }

    public final void loadMethods() {
        addDisposable(walletUseCase.getWithdrawMethods()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<List<WithdrawMethod>>() {
                    @Override
                    public void accept(List<WithdrawMethod> list) {
                        // A null list is treated as empty. An empty list shows the warning page
                        // and requests no fee, so the button stays disabled.
                        methods = list != null ? list : new ArrayList<WithdrawMethod>();
                        if (methods.isEmpty()) {
                            view.showWarningPage();
                            return;
                        }
                        // Cash is preferred when the server offers it, and otherwise the first
                        // method in the list is used. For example, [CARD, CASH] gives CASH. A
                        // method the driver already chose wins over both.
                        WithdrawMethodType first = methods.get(0).getName();
                        for (WithdrawMethod each : methods) {
                            if (each.getName() == WithdrawMethodType.CASH) {
                                first = WithdrawMethodType.CASH;
                            }
                        }
                        openMethod(method != null ? method : first);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed method load is shown as the withdraw error for the wallet.
                        view.showWithdrawError(wallet);
                    }
                }));
    }

    @Override
    public void openMethod(final WithdrawMethodType type) {
        // The method is recorded and the old fee cleared before the request goes out. That way
        // canWithdraw is false until a fee for this method arrives.
        method = type;
        fee = null;
        view.showButtonDisabled();
        // The path segment is the enum name in lower case, for example CASH becomes "cash".
        // Locale.US keeps the device's language from changing the letters.
        addDisposable(walletUseCase.getWithdrawFee(type.name().toLowerCase(Locale.US))
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<WithdrawFeeRes>>() {
                    @Override
                    public void accept(BaseResponse<WithdrawFeeRes> response) {
                        // This drops a stale answer. If the driver picks CASH and then CARD before
                        // the CASH fee returns, that late answer no longer matches method and is
                        // ignored.
                        if (type != method) {
                            return;
                        }
                        onFeeLoaded(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // A late failure for a method that is no longer chosen is ignored for the
                        // same reason.
                        if (type != method) {
                            return;
                        }
                        view.showWithdrawError(wallet);
                    }
                }));
    }

    public final void onFeeLoaded(WithdrawFeeRes loaded) {
        // With no fee data the field stays null, so the button stays disabled.
        if (loaded == null) {
            view.showWithdrawError(wallet);
            return;
        }
        fee = loaded;
        boolean low = isLowAmount(loaded);
        // The summary is drawn in both cases. The low flag only adds the warnings below and the
        // line inside the summary.
        view.showConfirmDialog(wallet, method, loaded, shipperType, low, methods);
        if (low) {
            view.showWithdrawError(wallet);
            // Both limits are shown because either one can make the amount low: the least
            // withdrawal and the amount the wallet must keep.
            view.showMinimumWarning(loaded.getMinimumWithdrawValue());
            view.showAmountWarning(loaded.getMinimumBalanceInWallet());
        } else {
            view.showWithdrawSuccess(wallet);
        }
        updateButton();
    }

    @Override
    public void openAccount(AccountBankShipperModel account) {
        // Choosing an account does not reload the fee. It only re-evaluates whether the request
        // may be sent.
        this.account = account;
        updateButton();
    }

    /** True when the request may be sent with what is chosen now. */
    public final boolean canWithdraw() {
        // The request is blocked with no loaded fee, no method, a request already in flight, or a
        // low amount.
        if (fee == null || method == null || sending || isLowAmount(fee)) {
            return false;
        }
        // Only a bank transfer needs an account. Cash at the office passes once the checks above
        // pass.
        return method != WithdrawMethodType.CARD || account != null;
    }

    public final void updateButton() {
        if (canWithdraw()) {
            view.showRedButton();
        } else {
            view.showButtonDisabled();
        }
    }

    @Override
    public void openAdvance() {
        // The check is repeated here so a tap that arrives while the button is still enabled
        // cannot send a blocked request.
        if (!canWithdraw()) {
            return;
        }
        WithDrawBodyRequest request = new WithDrawBodyRequest();
        request.setMethodWithDrawType(method);
        if (method == WithdrawMethodType.CARD) {
            // account is non-null here, because canWithdraw returns false for CARD without one.
            request.setBankAccountId(account.getId());
        }
        // The flag is set and the button hidden before subscribing, so a second tap finds
        // canWithdraw false.
        sending = true;
        view.hideButton();
        addDisposable(walletUseCase.requestWithdraw(request)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<WithdrawModel>>() {
                    @Override
                    public void accept(BaseResponse<WithdrawModel> response) {
                        sending = false;
                        view.returnResult(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // The flag is reset before showNormalButton and updateButton. Those calls
                        // then show the button again and re-enable it only if the current choices
                        // still allow a request.
                        sending = false;
                        view.showError();
                        view.showNormalButton();
                        updateButton();
                    }
                }));
    }
}
