/*
 * Shows a searchable list of banks for a payment method and lets the user pick one before moving
 * on to the next screen. After binding views, the fragment forwards search text and bank taps to
 * the presenter. The presenter then calls back showBankList to fill the rows and updateBankList to
 * redraw them and record the selected bank. updateBankList also enables the submit button and
 * wires it to open the review screen on the back stack. The presenter gets a payment method twice:
 * a fixed EPAYFULLPAYMENT in onContentViewCreated and the argument value in onActivityCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;

public class PaymentBankListFragment extends BaseCollectionFragment<PaymentBankListPresenter> implements PaymentBankListView, ActionbarDriver.BackListener, SearchView.OnQueryTextListener, BankAdapter.OnBankClickListener {
    public ActionbarDriver actionBar;
    public SwipeRefreshLayout swipeRefresh2;
    public SearchView searchView;
    public TextView submitButton;
    /**
     * Holds the code of the last bank marked selected in updateBankList; it is left unchanged when
     * no bank in the list is selected.
     */
    public String selectedBankCode;

    public PaymentBankListFragment() {
    }

    /**
     * The method is stored under "PAYMENT_METHOD" in the arguments, so onActivityCreated can read
     * it back, including after the fragment is recreated.
     */
    public static PaymentBankListFragment newInstance(PaymentMethodName paymentName) {
        Bundle args = new Bundle();
        PaymentBankListFragment fragment = new PaymentBankListFragment();
        args.putSerializable("PAYMENT_METHOD", paymentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_banklist_fragment;
    }

    @Override
    public PaymentBankListPresenter createPresenter() {
        return new PaymentBankListPresenterImpl(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Requires the fragment to have been built through newInstance; otherwise getArguments
        // returns null.
        PaymentMethodName paymentMethod = (PaymentMethodName) this.getArguments().getSerializable("PAYMENT_METHOD");
        this.presenter.setPaymentMethod(paymentMethod);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(view, container, savedInstanceState);
        this.bindViews(view);
        this.showFullPaymentToast();
        // Sets a fixed method regardless of the argument passed to newInstance.
        this.presenter.setPaymentMethod(PaymentMethodName.EPAYFULLPAYMENT);
    }

    public final void showFullPaymentToast() {
        AppResources2.getString2(R.string.item_payment_method_fullpayment);
    }

    public final void bindViews(View view) {
        this.actionBar = (ActionbarDriver) view.findViewById(R.id.action_bar);
        this.actionBar.setBackListener(this);
        this.swipeRefresh2 = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // The refresh indicator is off and pull-to-refresh is disabled, so the list changes only
        // through presenter callbacks.
        this.swipeRefresh2.setRefreshing(false);
        this.swipeRefresh2.setEnabled(false);
        this.submitButton = (TextView) view.findViewById(R.id.btn_submit);
        this.submitButton.setClickable(false);
        // No action until a bank has been selected
        this.submitButton.setOnClickListener((vv) -> {
        });
        // Text changes are routed to onQueryTextChange, which drives the filtering.
        this.searchView = (SearchView) view.findViewById(R.id.v_searchview);
        this.searchView.setOnQueryTextListener(this);
    }

    /**
     * Clears focus and hides the keyboard, then replaces the container content under the tag
     * "ReviewFragment" and adds it to the back stack so that back returns to this list.
     */
    private void showReviewFragment(View view) {
        this.searchView.clearFocus();
        FragmentUtils2.hideKeyboard(this.getActivity(), this.getView());
        Fragment fragment = new ActionBarFragment();
        FragmentManager fragmentManager = ((FragmentActivity) this.getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, "ReviewFragment");
        fragmentTransaction.addToBackStack("ReviewFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void setupAdapter() {
        this.addItem(BankAdapter.class);
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every edit, including clearing the field to an empty string, is sent to the presenter
        // for filtering.
        this.presenter.searchBank(newText);
        return false;
    }

    @Override
    public void onBack() {
        this.searchView.clearFocus();
        FragmentExtKt.popBack(this);
    }

    @Override
    public void updateBankList(List<BankModel> listBank) {
        // Replaces each row at its index with a new BankAdapter; both branches build the same row,
        // and the selected one also records its code. For example, with 3 banks where index 1 is
        // selected, rows 0 to 2 are replaced and selectedBankCode becomes bank 1's code. If
        // several banks are selected, the last one wins.
        for (int i = 0; i < listBank.size(); ++i) {
            if ((listBank.get(i)).isSelected()) {
                this.selectedBankCode = (listBank.get(i)).getCode();
                this.adapter.setItem(BankAdapter.class, i, new BankAdapter(listBank.get(i), this));
            } else {
                this.adapter.setItem(BankAdapter.class, i, new BankAdapter(listBank.get(i), this));
            }
        }

        // This runs even when no bank in the list is selected, so the button is enabled and the
        // previously stored code is saved again.
        this.submitButton.setClickable(true);
        this.submitButton.setBackgroundResource(R.drawable.sl_red_radius);
        this.presenter.saveSelectedBankCode(this.selectedBankCode);
        this.submitButton.setOnClickListener((vv) -> {
            this.showReviewFragment(vv);
        });
    }

    @Override
    public void showBankList(List<BankModel> listBank) {
        ArrayList<RecyclerItem> listBankAdapter = new ArrayList<>();

        for (BankModel model : listBank) {
            listBankAdapter.add(new BankAdapter(model, this));
        }

        // Replaces the whole row set at once, unlike updateBankList, which sets the rows one index
        // at a time.
        this.adapter.setItems(BankAdapter.class, listBankAdapter);
    }

    @Override
    public void onBankSelected(BankModel bank) {
        // Only forwards the tapped bank to the presenter; the rows are redrawn only when
        // updateBankList is called.
        this.presenter.selectBank(bank);
    }
}
