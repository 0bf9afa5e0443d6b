/*
 * Presenter for the wallet screen. It loads the balance, the withdrawal state, the loan status,
 * transactions, deposit requests, insurance packages and the notification count through RxJava
 * streams, then forwards each result or failure to a WalletView2 method. Each subscription is
 * handed to the base presenter's disposables or addDisposable. Events on the shared
 * EventSubjectHolder subject drive the screen: RELOAD_WALLET reruns six loaders, rating events
 * toggle an item, and a Firebase event reloads the notification count. wallet keeps the last
 * loaded balance for showWalletDetail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.defination.WithdrawStatus;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.loan.LoanReseponse;
import lozi.loship_driver.model.loan.LoanStatus;
import lozi.loship_driver.model.response.BaseResponse;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WalletPresenter2 extends BasePresenter2<WalletView2> implements IWalletPresenter {
    /**
     * Supplies depositRequests for loadAddCashMoney and cancelDeposit for updateRatingMethod.
     */
    public AddMoneyUseCase walletService;
    /**
     * Supplies getPackagesWithLastPurchased for loadInsurancePackages.
     */
    public InsuranceUseCase transactionService;
    /**
     * Stays null until the first successful loadWallet, so showWalletDetail before that passes
     * null to the view.
     */
    public WalletModel wallet;

    public WalletPresenter2(WalletView2 view) {
        super(view);
        // The list is created but not kept.
        new ArrayList<>();
        walletService = AddMoneyUseCase.getInstance();
        transactionService = InsuranceUseCase.getInstance();
    }

    private void onWalletError(Throwable throwable) throws Exception {
      // A failed wallet load only ends the loading state; no error message is shown.
      view.hideLoading();
    }

    private void onWithdrawLoaded(BaseResponse<WithdrawModel> response) throws Exception {
        view.showWithdrawResult(response.getData());
    }

    /**
     * An HTTP 404 is shown as a withdrawal with status DONE. All other errors show an error message.
     */
    private void onWithdrawError(Throwable throwable) throws Exception {
        if (isNotFoundError(throwable)) {
            WithdrawModel withdraw = new WithdrawModel();
            withdraw.setStatus(WithdrawStatus.DONE);
            view.showWithdrawResult(withdraw);
        } else {
            view.showError();
        }
    }

    private void onRatingResponse(BaseResponse response) throws Exception {
        // Runs after cancelDeposit succeeds, so the deposit requests are loaded again.
        loadAddCashMoney();
    }

    private void onRatingError(Throwable throwable) throws Exception {
        // A failed cancelDeposit shows an error but still reloads the deposit requests.
        view.showError();
        loadAddCashMoney();
    }

    private void onFirebaseEvent(Event event) throws Exception {
        // Only HAS_NOTI_FROM_FIREBASE is acted on; every other key is ignored here. start and
        // subscribeAppEvents each subscribe to the same subject, so one event reaches both
        // handlers.
        switch (event.getKey()) {
            case "HAS_NOTI_FROM_FIREBASE":
                loadNotifications();
                break;
        }
    }

    private void onAppEvent(Event event) throws Exception {
        switch (event.getKey()) {
            case "SHOW_RATING_APP_ITEM":
                view.showRatingAppItem();
                break;
            case "HIDE_RATING_APP_ITEM":
                view.hideRatingAppItem();
                break;
            // Reloads every data section of the screen. If subscribeAppEvents has been called
            // twice, each event triggers the six loads twice.
            case "RELOAD_WALLET":
                loadWithdraw();
                loadWallet();
                loadLoanStatus();
                loadTransactions();
                loadAddCashMoney();
                loadInsurancePackages();
                break;

        }
    }

    private void onNotificationCount(Integer integer) throws Exception {
      view.showNotificationCount(integer);
    }

    private void onNotificationCountResponse(BaseResponse<Integer> response) throws Exception {
        // Null data is dropped because showNotificationCount takes an int, and unboxing null would
        // throw.
        if (response.getData() == null) return;
        view.showNotificationCount(response.getData());
    }

    private void onAddCashSuccess(AddCashMoneySuccess success) throws Exception {
        view.showAddCashSuccess(success);
        // hideProgress runs on success and on failure, so the progress state always ends.
        view.hideProgress();
    }

    private void onAddCashError(Throwable throwable) throws Exception {
        view.showAddCashError();
        view.hideProgress();
    }

    private void onLoanResponse(BaseResponse<LoanReseponse> reseponse) throws Exception {
        LoanStatus loanStatus = reseponse.getData().getStatus();
        view.showLoanStatus(loanStatus);
    }

    private void onLoanError(Throwable throwable) throws Exception {
        // The same 404 test as isNotFoundError. A missing loan is shown as DEFAULT, and any other
        // failure as ERROR.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
            view.showLoanStatus(LoanStatus.DEFAULT);
        } else {
            view.showLoanStatus(LoanStatus.ERROR);
        }
    }

    private void onInsurancePackages(List<InsurancePackages> packages) throws Exception {
        // A null list changes nothing, while an empty list shows the empty state through
        // showNoTransactions.
        if (packages != null) {
            if (packages.isEmpty()) {
                view.showNoTransactions();
            } else {
                view.showInsurancePackages(packages);
            }
        }
    }

    private void onTransactionsResponse(BaseResponse<List<TransactionModel>> transactionResponse) throws Exception {
        List<TransactionModel> transactionModels = transactionResponse.getData();
        // At most six transactions are shown. Example: 9 items show indexes 0 to 5 plus the more
        // button, while 6 items show all six with no button.
        if (transactionResponse.getData().size() > 6) {
            transactionModels = transactionModels.subList(0, 6);
            view.showMoreButton();
        }
        view.showTransactions(transactionModels);
    }

    private void onWalletResponse(BaseResponse<WalletModel> walletResponse) throws Exception {
        // Stored before it is displayed, so showWalletDetail uses the same model as the balance.
        wallet = walletResponse.getData();
        view.showWalletBalance(walletResponse.getData());
        view.hideLoading();
    }

    @Override
    public void showEmptyState() {
      view.showEmptyState();
    }

    @Override
    public void loadTransactions() {
        Disposable disposable2 = ApiClient.createService(TransactionApi.class)
                .fetchTransactions(AppConfig.TRANSACTION_QUERY)
                .subscribeOn(SchedulerProvider.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transactionResponse -> onTransactionsResponse(transactionResponse),
                        (e) -> {
                            // Failures are printed, and the view shows an error.
                            e.printStackTrace();
                            view.showError();
                        });
        disposables.add(disposable2);
    }

    @Override
    public void loadWallet() {
        Disposable disposable2 = ApiClient.createService(WalletService.class)
                .getWallet()
                .subscribeOn(SchedulerProvider.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletResponse -> onWalletResponse(walletResponse),
                        (throwable) -> {
                            onWalletError(throwable);
                        });
        disposables.add(disposable2);
    }

    @Override
    public void loadLoanStatus() {
        Disposable disposable = ApiClient.createService(LoanService.class).getLoanStatus()
                .subscribeOn(SchedulerProvider.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoanResponse(response),
                        (throwable) -> onLoanError(throwable));
        addDisposable(disposable);
    }

    @Override
    public void loadInsurancePackages() {
        Disposable disposable = transactionService
                .getPackagesWithLastPurchased()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> onInsurancePackages(response),
                        (e) -> {
                            e.printStackTrace();
                        });
        addDisposable(disposable);
    }

    @Override
    public void hideRatingAppItem() {
        // The item is not hidden directly. The event reaches the view only through onAppEvent once
        // subscribeAppEvents is active.
        EventSubjectHolder.getEventSubject().onNext(new Event("HIDE_RATING_APP_ITEM"));
    }

    @Override
    public void loadNotificationCount() {
        Disposable disposable = NotificationBadge.observeCount()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> onNotificationCount(response), throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    @Override
    public void subscribeAppEvents() {
        Disposable disposable = EventSubjectHolder.getEventSubject()
                .subscribe(event -> onAppEvent(event));
        disposables.add(disposable);
    }

    @Override
    public void loadAddCashMoney() {
        Disposable disposable = walletService.depositRequests()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> onAddCashSuccess(response),
                        (throwable) -> onAddCashError(throwable));
        addDisposable(disposable);
    }

    @Override
    public void loadWithdraw() {
        Disposable disposable2 = ApiClient.createService(WalletService.class)
                .getWithdraw()
                .subscribeOn(SchedulerProvider.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(withdrawResponse -> onWithdrawLoaded(withdrawResponse),
                        (e) -> {
                            onWithdrawError(e);
                        });
        disposables.add(disposable2);
    }

    @Override
    public void updateRatingMethod(int method) {
        Disposable disposable2 = walletService.cancelDeposit(method)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(
                        ratingMethodResponse -> onRatingResponse(ratingMethodResponse),
                        error -> onRatingError(error));
        addDisposable(disposable2);
    }

    public final void loadNotifications() {
        subscribeApi(ApiClient.createService(NotificationService.class).getNotificationCount(),
                response -> onNotificationCountResponse(response),
                (e) -> {
                });
    }

    @Override
    public void showWalletDetail() {
        view.showWalletDetail(wallet);
    }

    @Override
    public void start() {
        // The base start runs first, then the Firebase event listener is attached.
        super.start();
        Disposable disposable = EventSubjectHolder.getEventSubject()
                .subscribe(event -> onFirebaseEvent(event));
        disposables.add(disposable);
    }

    /**
     * Used by onWithdrawError to tell a missing withdrawal apart from other failures.
     */
    public final boolean isNotFoundError(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 404;
    }

}
