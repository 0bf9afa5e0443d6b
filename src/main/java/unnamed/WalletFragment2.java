/*
 * Wallet screen fragment that shows a list of sections and a confirm/back button pair, driven by a
 * WalletPresenter. newInstance stores the WalletModel in the arguments; once the view exists that
 * model is read back and handed to the presenter, which calls back into the view methods here to
 * fill or replace adapter sections keyed by item class. Clicks on list items, the action bar and
 * the buttons are forwarded to the presenter or finish the host activity. A finished withdrawal
 * goes back to the host activity as a RESULT_OK intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.profile.ProfileActivity;
import lozi.loship_driver.widget.ActionbarDriver;

public class WalletFragment2 extends BaseCollectionFragment<WalletPresenter> implements View.OnClickListener, WalletView, ActionbarDriver.BackListener,
        ActionBarListener, WalletNavigationView, WalletAccountView, ActionbarDriver.RefreshListener {
    /**
     * Set from the arguments in loadWalletArgument; null until then, or when no model was passed.
     */
    public WalletModel walletModel;

    public ActionbarDriver actionBar;
    public RelativeLayout buttonContainer;
    public TextView confirmButton;
    public TextView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_fragment;
    }

    @Override
    public WalletPresenter createPresenter() {
        // The presenter gets this fragment as the view it reports to.
        return new WalletPresenterImpl(this);
    }


    @Override
    public void setupAdapter() {
        // Registers each section type by class; the setItem and replaceItems calls below address
        // sections by these same classes.
        addItem(WalletItem.class);
        addItem(WithdrawConfirmItem.class);
        addItem(ShipperInfoItem.class);
        addItem(WarningWithdrawItem.class);
        addItem(MinimumWarningItem.class);
        addItem(ShipperTypeItem.class);
        addItem(EmptyWalletItem.class);
        addItem(AccountHeaderItem.class);
        addItem(BankAccountItem.class);
        addItem(WalletSectionItem.class);
    }

    @Override
    public void returnResult(WithdrawModel result) {
        // The withdrawal travels back under the extra key "withdraw-value", and the host activity
        // is finished right after setting the result.
        Intent intent = new Intent(getActivity(), MainActivity.class);

        intent.putExtra("withdraw-value", result);

        getActivity().setResult(Activity.RESULT_OK, intent);

        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadWalletArgument();
    }


    public final void loadWalletArgument() {
        // Expects the arguments bundle from newInstance; with no model under WALLETMODEL the
        // presenter is not asked to show anything.
        walletModel = (WalletModel) getArguments().getSerializable("WALLETMODEL");
        if (walletModel == null) {
            return;
        }

        presenter.showWallet(walletModel);
    }


    public final List<AdapterItem> toItems(List<AccountBankShipperModel> accounts) {
        List<AdapterItem> items = new ArrayList<>();
        // One BankAccountItem per account in list order, each given this fragment as its listener.
        for (AccountBankShipperModel account : accounts) {
            items.add(new BankAccountItem(account, this));
        }

        return items;
    }

    private void showMethodDialog(List<WithdrawMethod> methods, WithdrawMethodType type, WalletModel walletModel) {
        MethodDialog methodDialog = MethodDialog.newInstance(methods, type, walletModel);
        methodDialog.show(getFragmentManager(), MethodDialog.class.getName());
        // The listener is attached after show; the chosen method type goes on to
        // presenter.openMethod.
        methodDialog.setSelectListener(type1 -> selectMethod(type1));
    }

    private void selectMethod(WithdrawMethodType type) {
        presenter.openMethod(type);
    }

    public static WalletFragment2 newInstance(WalletModel walletModel) {
        WalletFragment2 payFragment = new WalletFragment2();
        Bundle bundle = new Bundle();
        // Same key that loadWalletArgument reads back.
        bundle.putSerializable("WALLETMODEL", walletModel);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoadingPage() {
        // Fills the ShipperInfoItem section, the one showShipperPage also fills, with a BaseEvent
        // built from 0 and the main_app color.
        adapter.setItem(ShipperInfoItem.class, new BaseEvent(
                0,
                AppResources2.getColor(R.color.main_app)
        ));
    }

    public void showEmptyPage() {
        adapter.setItem(EmptyWalletItem.class, new EmptyWalletItem());
    }

    @Override
    public void showWarningPage() {
        // Warning and empty states share the EmptyWalletItem section.
        showEmptyPage();
    }


    @Override
    public void showShipperPage(ShipperModel info) {
        adapter.setItem(ShipperInfoItem.class, new ShipperInfoItem(info, this));
    }

    @Override
    public void showShipperType(ShipperType type) {
        adapter.setItem(ShipperTypeItem.class, new ShipperTypeItem(type));
    }


    @Override
    public void showBankPage() {
        // Uses the ShipperTypeItem section, the same slot showShipperType fills.
        adapter.setItem(ShipperTypeItem.class, new BaseEvent(
                0,
                AppResources2.getColor(R.color.main_app)
        ));
    }


    @Override
    public void showBankPage2() {
        adapter.setItem(BankAccountItem.class, new BaseEvent(
                0,
                AppResources2.getColor(R.color.main_app)
        ));
    }

    @Override
    public void showAmountPage() {
        adapter.setItem(WarningWithdrawItem.class, new BaseEvent(
                0,
                AppResources2.getColor(R.color.main_app)
        ));
    }

    @Override
    public void showWithdrawPage() {
        adapter.setItem(MinimumWarningItem.class, new BaseEvent(
                0,
                AppResources2.getColor(R.color.main_app)
        ));
    }

    @Override
    public void showAccounts(List<AccountBankShipperModel> accounts) {
        List<AdapterItem> items = toItems(accounts);
        // The header goes first, and tapping it opens AddBankCardFragment. Example: two accounts
        // give three items, the header plus both accounts, which replace the whole BankAccountItem
        // section.
        items.add(0, new AccountHeaderItem(v -> startFragment(this, AddBankCardFragment.Companion.newInstance())));
        adapter.replaceItems(BankAccountItem.class, items);
    }

    @Override
    public void showWithdrawError(WalletModel walletModel) {
        // Error and success both replace the WalletItem section.
        adapter.setItem(WalletItem.class, new WalletErrorItem(walletModel));
    }

    @Override
    public void showConfirmDialog(WalletModel walletModel,
                                  WithdrawMethodType type, WithdrawFeeRes fee,
                                  ShipperType shipperType, Boolean isLowAmount, List<WithdrawMethod> methods) {
        // The item gets a callback that opens the method dialog with the same methods, type and
        // wallet.
        adapter.setItem(WithdrawConfirmItem.class, new WithdrawConfirmItem(walletModel, type, () ->
                showMethodDialog(methods, type, walletModel), fee, isLowAmount));
    }

    @Override
    public void hideButton() {
        // Inverse of showNormalButton: only the back button stays visible.
        backButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void showWithdrawSuccess(WalletModel walletModel) {
        adapter.setItem(WalletItem.class, new WalletSuccessItem(walletModel));
    }

    @Override
    public void showAmountWarning(double minimumAmount) {
        adapter.setItem(WarningWithdrawItem.class, new WarningWithdrawItem(minimumAmount));
    }

    @Override
    public void showMinimumWarning(double minimum) {
        adapter.setItem(MinimumWarningItem.class, new MinimumWarningItem(minimum));
    }

    @Override
    public void showButtonDisabled() {
        showNormalButton();
        // Gray background and no click listener, so taps on confirm do nothing until showRedButton
        // attaches this fragment again.
        buttonContainer.setBackgroundResource(R.drawable.bg_gray_cb_radius_10);
        confirmButton.setOnClickListener(null);
    }

    @Override
    public void showRedButton() {
        showNormalButton();
        buttonContainer.setBackgroundResource(R.drawable.bg_red_eo_radius_10);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), getString(R.string.message_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNormalButton() {
        confirmButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.launcher.createIntent(getActivity()));
        // Finishes the host activity, so going back from the profile does not return here.
        getActivity().finish();
    }

    @Override
    public void onAdvanceClick() {
        presenter.openAdvance();
    }

    @Override
    public void onAccountSelected(AccountBankShipperModel account) {
        presenter.openAccount(account);
    }

    @Override
    public void onBack() {
        // Finishes the whole host activity rather than popping a fragment.
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        // Reloads from the same arguments, so the presenter gets the original WalletModel again;
        // the spinner is stopped as soon as that call returns.
        loadWalletArgument();
        actionBar.stopSpinning();
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup rootLayout, Bundle savedInstanceState) {
        super.onContentViewCreated(view, rootLayout, savedInstanceState);
        // Views are bound here, so the button and action bar fields are null before this callback.
        bindViews(view);
    }

    public void bindViews(View view) {
        actionBar = view.findViewById(R.id.actionBar);
        buttonContainer = view.findViewById(R.id.rl_container_button_confirm);
        confirmButton = view.findViewById(R.id.btn_confirm_advance);
        backButton = view.findViewById(R.id.btn_back);

        actionBar.setRefreshListener(this);
        actionBar.setBackListener(this);
        // Both buttons route to onClick, which dispatches on view id.
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_confirm_advance:
                onAdvanceClick();
                break;
            case R.id.btn_back:
                onBackClick();
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Same effect as the action bar's back: the host activity is finished.
        onBack();
    }

}
