/*
 * Shows a searchable list of banks, one BankItemAdapterItem row per bank, each row reporting taps
 * back to this fragment. The payment method name comes in as a serialized argument and goes to the
 * presenter once the activity is created. Search text goes to presenter.filterBanks and row taps
 * go to presenter.showBank. The presenter answers through showBanks or showBanksWithSelection. The
 * second of these records the selected bank code and arms the submit button, which sends that code
 * to presenter.showAccountName and pops back.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A fragment that lists banks and lets the user pick one.
 *
 */
public final class BankListFragment
		extends BaseCollectionFragment<PaymentDetailsView>
		implements BankListView, ActionbarDriver.BackListener,
		SearchView.OnQueryTextListener, BankItemAdapterItem.Listener
{

	/**
	 * Shared factory. The marker constructor only delegates, so null is an acceptable argument.
	 * newInstance writes the "PAYMENT_METHOD" argument that onActivityCreated reads back.
	 */
	public static final Factory FACTORY = new Factory(null);

	/**
	 * Holds the code of the last selected row seen in showBanksWithSelection. It stays null until
	 * then, and it is the value the submit button passes to presenter.showAccountName.
	 */
	public String selectedBankCode;

	/**
	 * Maps a view id to the View found under getView(). findCachedView creates it on first use,
	 * and onDestroyView empties it so views from a destroyed hierarchy are not returned again.
	 */
	public HashMap viewCache14;

	public final void showFullPaymentMessage()
	{
		// Called at the end of onActivityCreated, so this toast appears every time the screen's
		// activity is created.
		showToast(getString(R.string.item_payment_method_fullpayment));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Without arguments the name stays null, and null is passed to the presenter unchanged.
		PaymentMethodName name = null;

		Bundle bundle = getArguments();
		if (bundle != null)
		{
			 // The key must match the one written in Factory.newInstance.
			 name = (PaymentMethodName) bundle.getSerializable("PAYMENT_METHOD");
		}

		if (presenter != null)
		{
			presenter.showPaymentMethod(name);
		}

		ActionbarDriver actionBar = (ActionbarDriver) findCachedView(R.id.action_bar);
		actionBar.setBackListener(this);

		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh);
		// Pull-to-refresh is switched off, so this screen reloads only through the presenter.
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreshLayout.setEnabled(false);
		TextView tvSubmit = (TextViewEx) findCachedView(R.id.btn_submit);
		// Submit starts inert: it is not clickable and has a listener that does nothing.
		// showBanksWithSelection later replaces both.
		tvSubmit.setClickable(false);
		tvSubmit.setOnClickListener(EmptyClickListener.INSTANCE);
		SearchView searchView = (SearchView) findCachedView(R.id.v_searchview);
		// Every text change reaches onQueryTextChange and from there presenter.filterBanks.
		searchView.setOnQueryTextListener(this);
		showFullPaymentMessage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void showBanks(List<? extends BankModel> banks)
	{
		// Rebuilds the whole list. For example, three models become three rows, each given this
		// fragment as its listener so that taps reach onBankSelected.
		ArrayList<AdapterDelegate> items = new ArrayList<>();
		for (BankModel b : banks)
		{
			items.add(new BankItemAdapterItem(b, this));
		}
		adapter.replaceItems(BankItemAdapterItem.class, items);
	}

	@Override
	public void showBanksWithSelection(List<? extends BankModel> mDatas)
	{
		// Rows are set by index, so model i must line up with row i. When several models are
		// selected, the last one wins for selectedBankCode.
		int size = mDatas.size();
		for (int i=0; i<size; i++)
		{
			if (mDatas.get(i).isSelected())
			{
				selectedBankCode = mDatas.get(i).getCode();
				adapter.setItem(BankItemAdapterItem.class, i, new BankItemAdapterItem(mDatas.get(i), this));
			}
			else
			{
				adapter.setItem(BankItemAdapterItem.class, i, new BankItemAdapterItem(mDatas.get(i), this));
			}
		}

		// After any selection update, submit becomes clickable, gets the red background and a real
		// click handler. All three lookups return the same cached view.
		TextView view = (TextViewEx) findCachedView(R.id.btn_submit);
		if (view != null)
		{
		    view.setClickable(true);
		}

		TextView second = (TextViewEx) findCachedView(R.id.btn_submit);
		if (second != null)
		{
			second.setBackgroundResource(R.drawable.sl_red_radius);
		}

		TextView third = (TextViewEx) findCachedView(R.id.btn_submit);
		if (third != null)
		{
			third.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View it)
				{
					// Drops search focus first, then sends selectedBankCode, which is still null
					// if no row was ever selected. It then hides the keyboard and pops back
					// through popBackOkDefault.
					SearchView searchView = (SearchView) findCachedView(R.id.v_searchview);
					if (searchView != null)
					{
						searchView.clearFocus();
					}
					if (presenter != null)
					{
						presenter.showAccountName(selectedBankCode);
					}

					FragmentUtils2.hideKeyboard(getActivity(), getView());
					FragmentExtKt.popBackOkDefault(BankListFragment.this, null, 1, null);
				}
			});
		}

	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		if (presenter != null)
		{
			presenter.filterBanks(newText);
		}

		// Returning false leaves the SearchView's default handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// Nothing happens on submit, since filtering already ran on each text change.
		return false;
	}

	@Override
	public void onBack()
	{
		// The search field loses focus before the fragment is popped.
		SearchView searchView = (SearchView) findCachedView(R.id.v_searchview);
		if (searchView != null)
		{
			searchView.clearFocus();
		}
		FragmentExtKt.popBack(this);
	}

	@Override
	public void onBankSelected(BankModel bankModel)
	{
		if (presenter != null)
		{
			// The fragment only forwards the tapped model; the presenter decides what to redraw.
			presenter.showBank(bankModel);
		}
	}

	@Override
	public void showLoading()
	{
		super.showLoading();
	}

	@Override
	public void hideLoading()
	{
		super.hideLoading();
	}

	@Override
	public void showError(String err)
	{
		showToast(err);
	}

	@Override
	public void setupAdapter()
	{
		// The row type must be registered before replaceItems or setItem can target it.
		addItem(BankItemAdapterItem.class);
	}

	@Override
	public PaymentDetailsView createPresenter()
	{
		return new BankSelectPresenter(this);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.payment_banklist_fragment;
	}

	public static final class Factory
	{

		public Factory()
		{
		}

		public final BankListFragment newInstance(PaymentMethodName name)
		{
			Bundle bundle = new Bundle();
			BankListFragment fragment = new BankListFragment();
			bundle.putSerializable("PAYMENT_METHOD", name);
			fragment.setArguments(bundle);

			return fragment;
		}

		public Factory(DefaultConstructorMarker marker)
		{
			this();
		}
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super so no stale views outlive the view hierarchy.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache14 != null) {
            this.viewCache14.clear();
        }
    }

    /**
     * Returns null while getView() is null, before the view exists or after it is gone. Whatever
     * findViewById returns is cached, and a cached null is looked up again next time. Callers in
     * onActivityCreated cast and use the result without a null check.
     */
    public View findCachedView(int id) {
        if(this.viewCache14 == null) {
            this.viewCache14 = new HashMap();
        }

        View view = (View)this.viewCache14.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache14.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
