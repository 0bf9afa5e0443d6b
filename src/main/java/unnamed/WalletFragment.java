/*
 * Shows a driver's wallet as a list of slots: earnings, balance, withdraw, add-money, ranking,
 * insurance, loan, transactions and more. setupAdapter registers one slot per item class. The
 * presenter's loads answer through the show and hide callbacks, and each callback swaps a slot's
 * item with adapter.replaceItem, naming the slot by its class. Screens opened for a result report
 * back to onActivityResult, which reloads data or replaces a slot depending on the request code.
 * The presenter is started in onCreate and stopped in onDestroyView, and its callbacks are
 * expected between those two calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.loan.LoanStatus;
import lozi.loship_driver.screens.add_money.AddMoneyActivity;
import lozi.loship_driver.screens.advance.activity.AdvanceActivity;
import lozi.loship_driver.screens.earnings.EarningActivity;
import lozi.loship_driver.screens.insurances.InsuranceActivity;
import lozi.loship_driver.screens.loan.guide.GuideActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.order_validate.OrderNeedReportActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.screens.place.AdvancePlaceActivity;
import lozi.loship_driver.screens.place.WithdrawPlaceActivity;
import lozi.loship_driver.screens.rank.ShipperRankingActivity;
import lozi.loship_driver.screens.transaction.TransactionsActivity;
import lozi.loship_driver.screens.withdraw.activity.WithdrawingActivity;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Implements the item, dialog and action-bar listener interfaces, so list items and dialogs built
 * with `this` call straight back into this fragment.
 */
public class WalletFragment extends BaseCollectionFragment<IWalletPresenter>
        implements WalletView2, WithdrawListener, LoanItemListener, MoreItemListener, ActionbarDriver.RefreshListener, TransactionItemListener,
        ActionbarDriver.NotiListener, RatingAppItemListener, RatingDialogListener, InsuranceItemListener, AddCashSuccessListener {

    /**
     * Size handed to the bottom SpacerItem in onViewCreated.
     */
    private static final int SIZE_COVER = 16;

    /**
     * The request codes must stay distinct, because onActivityResult tells the returning screens
     * apart only by them.
     */
    private static final int REQUEST_CODE_GUIDE = 273;

    private static final int REQUEST_CODE_WITHDRAW_DETAIL = 274;
    private static final int REQUEST_CODE_ADVANCE = 275;
    private static final int REQUEST_CODE_OPEN_ADD_MONEY = 277;
    /**
     * Assigned in onContentViewCreated; showNotificationCount, hideLoading and setUserVisibleHint
     * use it and so rely on that having run first.
     */
    public ActionbarDriver actionBar;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter before subscribing it to app events, so the subscription lands on a
        // presenter that is already running.
        presenter.start();
        presenter.subscribeAppEvents();
    }

    @Override
    public void setupAdapter() {
        // Registers one slot per item class, in this order. Later callbacks fill or swap a slot
        // only by naming one of these classes.
        addItem(RatingAppItem.class);
        addItem(EarningItem.class);
        addItem(WalletBalanceItem.class);
        addItem(WithdrawItem.class);
        addItem(AddMoneyItem.class);
        addItem(RankingItem.class);
        addItem(InsurancePackagesItem.class);
        addItem(LoanStatusItem.class);
        addItem(TransactionItem.class);
        addItem(MoreItem.class);
        addItem(SpacerItem.class);
    }

    @Override
    public IWalletPresenter createPresenter() {
        return new WalletPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_with_actionbar_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts all six presenter loads. The data comes back later through show callbacks such as
        // showWalletBalance or showTransactions.
        loadData();

        // The spacer and ranking slots need no loaded data, so they are filled at once.
        adapter.replaceItem(SpacerItem.class, new SpacerItem(SIZE_COVER, AppResources2.getColor3(R.color.main_app)));
        adapter.replaceItem(RankingItem.class, new RankingItem(this::openShipperRanking));
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
        // The badge is reset to 0 until loadNotificationCount answers through
        // showNotificationCount.
        actionBar = (ActionbarDriver) contentView.findViewById(R.id.actionBar);
        actionBar.setRefreshListener(this);
        actionBar.showNotificationCount(0);
        actionBar.setNotiListener(this);

        adapter.replaceItem(EarningItem.class, new EarningItem(this::openEarnings));
        presenter.loadNotificationCount();

    }

    private void openEarnings() {
        // Launched from the activity without a request code, so no result comes back to this
        // fragment.
        getActivity().startActivity(EarningActivity.Companion.newIntent(getActivity()));
    }

    private void openShipperRanking() {
        startActivity(ShipperRankingActivity.newIntent(getActivity()));
    }

    private void openAddMoney(View view) {
        // Returns through the REQUEST_CODE_OPEN_ADD_MONEY case, which reloads everything.
        startActivityForResult(AddMoneyActivity.createIntent(getActivity()), REQUEST_CODE_OPEN_ADD_MONEY);
    }

    /** The advance screen leaves the advance it recorded with RESULT_OK. */
    private void openAdvance(View view) {
        startActivityForResult(new Intent(getActivity(), AdvanceActivity.class), REQUEST_CODE_ADVANCE);
    }

    @Override
    public void onRefresh() {
        // Reloads every section and jumps to the top; the spinner is stopped later by hideLoading.
        loadData();
        scrollToPosition(0);
    }

    public final void loadData() {
        presenter.loadWallet();
        presenter.loadEarnings();
        presenter.loadLoanStatus();
        presenter.loadInsurances();
        presenter.loadAddMoneyRequests();
        presenter.loadTransactions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts, so a cancelled screen leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GUIDE:
                    presenter.loadLoanStatus();
                    break;
                case REQUEST_CODE_WITHDRAW_DETAIL:
                    // Expects a non-null data Intent that carries a WithdrawModel under
                    // "withdraw-value". With a fraud count of 2 the report screen opens for that
                    // withdraw's id; with 0 only the withdraw slot is replaced.
                    WithdrawModel value = (WithdrawModel) data.getSerializableExtra("withdraw-value");
                    adapter.replaceItem(WithdrawItem.class, new WithdrawItem(value, this));
                    if (value.getCount().getFraudTransaction() > 0) {
                        startActivity(OrderNeedReportActivity.Companion.newIntent(getActivity(), value.getId()));
                    }
                    break;
                case REQUEST_CODE_OPEN_ADD_MONEY:
                // Falls through: add-money and advance results both reload the whole wallet.
                case REQUEST_CODE_ADVANCE:
                    loadData();
                    break;
            }
        }
    }

    /**
     * Adds the slide-in animation. It is used for notifications, advance and withdraw places,
     * transactions, order detail and order reports.
     */
    public final void startScreen(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onNotification() {
        startScreen(new Intent(getActivity(), NotificationActivity.class));
    }

    @Override
    public void openInsurance() {
        // Opens insurance through a different intent from openInsuranceBuy, and without the slide
        // animation.
        startActivity(InsuranceActivity.createGetResultIntent(getActivity(), false));
    }

    @Override
    public void openAdvancePlace() {
        startScreen(new Intent(getActivity(), AdvancePlaceActivity.class));
    }

    @Override
    public void openWithdrawPlace() {
        startScreen(new Intent(getActivity(), WithdrawPlaceActivity.class));
    }

    @Override
    public void openTransactions() {
        startScreen(new Intent(getActivity(), TransactionsActivity.class));
    }

    @Override
    public void openOrderDetail(OrderModel order) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The order is passed to the detail screen by its code under "ORDER_CODE".
        intent.putExtra("ORDER_CODE", order.getCode());
        startScreen(intent);
    }

    @Override
    public void openInsuranceBuy() {
        startActivity(InsuranceActivity.createOpenVibIntent(getActivity()));
    }

    @Override
    public void openGuide() {
        // Started for a result, which refreshes only the loan status. The animation is applied
        // here by hand because startScreen cannot ask for a result.
        startActivityForResult(GuideActivity.launcher.createIntent(getActivity()), REQUEST_CODE_GUIDE);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * A tap on a finished withdraw: on to a new one.
     */
    @Override
    public void onOkClicked() {
        presenter.showWalletDetail();
    }

    @Override
    public void openOrderReport(int orderId) {
        startScreen(OrderNeedReportActivity.Companion.newIntent(getActivity(), orderId));
    }

    @Override
    public void showTransactions(List<TransactionModel> transactions) {
        // A 24-size spacer always comes first, so an empty list leaves the transaction slot
        // holding only the spacer.
        List<RecyclerItem> items = new ArrayList<>();
        items.add(new SpacerItem(24, AppResources2.getColor3(R.color.main_app)));
        for (TransactionModel transactionModel : transactions) {
            items.add(new TransactionItem(transactionModel, this));
        }
        // Replaces the whole transaction slot with this list rather than adding to earlier
        // entries.
        adapter.replaceItems(TransactionItem.class, items);
    }

    @Override
    public void showConfirmDialog() {
        // Without a fragment manager no dialog is shown, so no close callback reaches the
        // presenter.
        if (getFragmentManager() == null) {
            return;
        }
        RatingAppDetailDialog ratingAppDetailDialog = new RatingAppDetailDialog();
        ratingAppDetailDialog.setListener(this);
        ratingAppDetailDialog.show(getFragmentManager(), getTag());
    }

    @Override
    public void dismissConfirmDialog(RatingAppDetailDialog ratingAppDetailDialog) {
        // Confirm, dismiss and cancel all report the same close to the presenter.
        presenter.onRatingDialogClosed();
    }

    @Override
    public void dismissDialog(RatingAppDetailDialog ratingAppDetailDialog) {
        presenter.onRatingDialogClosed();
    }

    @Override
    public void dismissDialogOnCancel(RatingAppDetailDialog ratingAppDetailDialog) {
        presenter.onRatingDialogClosed();
    }

    @Override
    public void showLoanStatus(LoanStatus loanStatus) {
        adapter.replaceItem(LoanStatusItem.class, new LoanStatusItem(loanStatus, this));
    }

    @Override
    public void showWalletDetail(WalletModel walletModel) {
        Intent intent = new Intent(getActivity(), WithdrawingActivity.class);
        // The wallet goes out as "wallet-value"; the result comes back as "withdraw-value" in
        // onActivityResult.
        intent.putExtra("wallet-value", walletModel);
        startActivityForResult(intent, REQUEST_CODE_WITHDRAW_DETAIL);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showWithdrawResult(WithdrawModel withdrawModel) {
        adapter.replaceItem(WithdrawItem.class, new WithdrawItem(withdrawModel, this));
    }

    @Override
    public void showRatingAppItem() {
        adapter.replaceItem(RatingAppItem.class, new RatingAppItem(this));
        // Scrolls to 0 so the rating prompt, registered as the first slot, is in view.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void hideRatingAppItem() {
        // the rating slot is replaced by a thin white divider
        adapter.replaceItem(RatingAppItem.class, new SpacerItem(DimensionUtils.dpToPx(1), AppResources2.getColor3(R.color.white)));
    }

    @Override
    public void showNoTransactions() {
        // The insurance slot, not the transaction slot, is replaced here, by a spacer of size 0.
        adapter.replaceItem(InsurancePackagesItem.class, new SpacerItem(0, R.color.white));
    }

    @Override
    public void showWalletBalance(WalletModel model) {
        // A tap on the balance item opens the advance screen for a result.
        adapter.replaceItem(WalletBalanceItem.class, new WalletBalanceItem(model, this::openAdvance));
    }

    @Override
    public void showMoreButton() {
        adapter.replaceItem(MoreItem.class, new MoreItem(this));
    }

    @Override
    public void showNotificationCount(int count) {
        actionBar.showNotificationCount(count);
    }

    @Override
    public void showEmptyState() {
        // Skipped when the fragment has no activity, since opening links needs one.
        if (getActivity() != null)
            AppLinks.Companion.open(getActivity());
    }

    @Override
    public void showAddCashSuccess(AddCashMoneySuccess addCashMoneySuccess) {
        // The add-money slot shows a success item; showAddCashError puts back a plain AddMoneyItem
        // that opens the add-money screen again.
        adapter.replaceItem(AddMoneyItem.class, new AddCashSuccessItem(addCashMoneySuccess, this));
    }

    @Override
    public void showAddCashError() {
        adapter.replaceItem(AddMoneyItem.class, new AddMoneyItem(this::openAddMoney));
    }

    @Override
    public void showInsurancePackages(List<InsurancePackages> insurancePackages) {
        adapter.replaceItem(InsurancePackagesItem.class, new InsurancePackagesItem(this, insurancePackages));
    }

    @Override
    public void hideEmptyState() {
        // Leaving the empty state asks the presenter to fetch transactions again.
        presenter.refreshTransactions();
    }


    @Override
    public void showError() {
        showToast(getString(R.string.error_not_support_without_code));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // With the preference flag on, the status bar and action bar turn red_eo; with it off,
            // gray_9b. This runs only when the page becomes visible and the fragment has an
            // activity.
            int color = PreferenceFlag.getInstance().isEnabled() ? AppResources2.getColor3(R.color.red_eo) : AppResources2.getColor3(R.color.gray_9b);
            WindowHelper.setStatusBarColor(getActivity().getWindow(), color);
            actionBar.setContentBackgroundColor(color);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the view is torn down.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        actionBar.stopSpinning();
    }

    @Override
    public void hideProgress() {
        // Closes the rating flow: first marks the rating as handled, then reports the dialog
        // closed.
        presenter.onRatingAppHandled();
        presenter.onRatingDialogClosed();
    }

    @Override
    public void showCancelAddMoneyDialog(final int orderCode) {
        // The positive button passes the captured orderCode to confirmCancelAddMoney; the negative
        // button has an empty action.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.cancel_request_add_money));

        PrimaryDialogFragment dialog = PrimaryDialogFragment.newInstance();
        dialog.setMessage(spannableStringBuilder, Typeface.DEFAULT);
        dialog.setPositive(getString(R.string.button_accept_cancel_request_add_money), () -> confirmCancelAddMoney(orderCode));
        dialog.setNegative(getString(R.string.actionbar_back), () -> {
        });
        dialog.show(getFragmentManager(), "");
    }

    private void confirmCancelAddMoney(int orders) {
        // Forwards the code from the dialog to the presenter unchanged.
        presenter.cancelAddMoneyRequest(orders);
    }

}
