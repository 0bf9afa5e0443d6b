/*
 * Drives the screen through a PaymentMethodPresenter: the fragment asks it to load, and it answers
 * through the view callbacks below. Continue stays disabled until onPaymentMethodChanged reports a
 * pick, then calls confirmPayment; the presenter answers with showBankAccountRequired or
 * confirmPaymentMethod, and each swaps this fragment out of fragment_container.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Second step of adding money: the payment methods the server offers, with their fees. A tap picks
 * one; continue goes to the bank list when the method needs a bank, else to the review.
 */
public final class JoinPackageFragment extends BaseCollectionFragment<PaymentFeeMethodView2>
        implements PaymentMethodView, ActionbarDriver.BackListener {
    public static final Factory Companion = new Factory();

    @Override
    public PaymentFeeMethodView2 createPresenter() {
        return new PaymentMethodPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_money_method;
    }

    /**
     * The entry classes are registered here; the header entry is put in onActivityCreated and the
     * method rows in showPaymentMethods.
     */
    @Override
    public void setupAdapter() {
        addItem(AddMoneyHeaderAdapter.class);
        addItem(FeeMethodItem.class);
    }

    /**
     * A refresh asks for the methods again, and the rows are rebuilt from the answer.
     */
    @Override
    public void onRefresh() {
        presenter.loadPaymentMethods();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // The list lies over the package list; taps must not fall through to it.
        root.setClickable(true);
        ((ActionbarDriver) root.findViewById(R.id.actionbar)).setBackListener(this);
        Button submit = root.findViewById(R.id.btnSubmit);
        submit.setEnabled(false);
        submit.setOnClickListener(v -> presenter.confirmPayment());
        // The header is put before the load starts, so it is in place above the rows when they
        // arrive.
        adapter.setItem(AddMoneyHeaderAdapter.class, new AddMoneyHeaderAdapter());
        presenter.loadPaymentMethods();
    }

    @Override
    public void showPaymentMethods(List<PaymentFeeMethod> methods, boolean update) {
        List<AdapterItem> items = new ArrayList<>();
        for (PaymentFeeMethod method : methods) {
            // Each row's tap goes to presenter.showPaymentFeeMethod, which is the path to
            // onPaymentMethodChanged.
            items.add(new FeeMethodItem(method, presenter::showPaymentFeeMethod));
        }
        // Only FeeMethodItem entries are replaced, so the header stays at the top across reloads.
        adapter.replaceItems(FeeMethodItem.class, items);
    }

    @Override
    public void showLoadError() {
        showToast(getString(R.string.message_error));
    }

    @Override
    public void onPaymentMethodChanged() {
        // Never disabled again here, so a pick stays valid for the life of the view.
        getView().findViewById(R.id.btnSubmit).setEnabled(true);
    }

    @Override
    public void showBankAccountRequired(PaymentMethodName methodName) {
        FragmentExtKt.replaceFragment(this, PaymentBankListFragment.newInstance(methodName), R.id.fragment_container, 0);
    }

    @Override
    public void confirmPaymentMethod(PaymentFeeMethod method) {
        FragmentExtKt.replaceFragment(this, ActionBarFragment.Companion.create(), R.id.fragment_container, 0);
    }

    @Override
    public void onBack() {
        FragmentExtKt.popBack(this);
    }

    public static final class Factory {
        public final JoinPackageFragment newInstance() {
            return new JoinPackageFragment();
        }
    }
}
