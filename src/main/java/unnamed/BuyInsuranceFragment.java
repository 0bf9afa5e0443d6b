/*
 * Reviews an insurance purchase and runs its payment. setupAdapter registers four row types, and
 * the presenter fills them through showShipper, showInsuranceDetail and showPaymentFee after
 * onActivityCreated calls presenter.loadData. Payment has three entry points. startPaymentSdk
 * launches the payment SDK, whose answer arrives in onActivityResult. payWithZaloPay hands a token
 * to PaymentLauncher with a callback. openPaymentTransaction opens a web view for a result. The
 * success paths shown end in closeScreen. A full-screen loading layer is shown and hidden around
 * these steps, and views come from an id cache that is filled lazily and cleared in onDestroyView.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import vn.momo.momo_partner.PaymentSdk;

public final class BuyInsuranceFragment
		extends BaseCollectionFragment<BuyInsurancePresenter>
		implements BuyInsuranceView, RefreshListener
{

	/**
	 * Shared factory. The marker constructor only delegates, so passing null is fine.
	 */
	public static final Factory FACTORY = new Factory(null);

	/**
	 * Maps a view id to its View. It is filled by findCachedView and emptied in onDestroyView.
	 */
	public HashMap viewCache15;

	@Override
	public BuyInsurancePresenter createPresenter()
	{
		// The PaymentPresenter returned here serves as the BuyInsurancePresenter this fragment
		// drives.
		return new PaymentPresenter(this);
	}

	//region [============================ IMPLEMENT ==================================]
	@Override
	public void setupJoinButton()
	{
		final Button btnJoin = (Button) findCachedView(R.id.btnJoin);
		// Called from onActivityCreated. btnJoin is used without a null check, so the view must
		// already exist.
		btnJoin.setEnabled(true);

		// A click runs presenter.hideRatingApp, and invoke returns Unit as the action's result.
		UiExtensionsKt.setOnClickAction((Button)findCachedView(R.id.btnJoin),
				new Function0() {
					@Override
					public Object invoke() {
						run();
						return Unit.INSTANCE;
					}

					public final void run() {
						presenter.hideRatingApp();
					}
				});
	}

	@Override
	public void showShipper(ShipperModel shipper)
	{
		// Each show method fills the slot registered for its row class in setupAdapter, keyed by
		// the Kotlin class of that row.
		adapter.setItem(Reflection.getOrCreateKotlinClass(InsuranceItem.class), new InsuranceItem(shipper));
	}
	@Override
	public void showInsuranceDetail(InsuranceRequestDetailModel amount)
	{
		adapter.setItem(Reflection.getOrCreateKotlinClass(InsuranceDetailItem.class), new InsuranceDetailItem(amount));
	}

	@Override
	public void showPaymentFee(PaymentFeeMethod paymentFee)
	{
		// The title row is set only here, together with the fee row, so the section title depends
		// on a fee method being shown.
		adapter.setItem(Reflection.getOrCreateKotlinClass(TitleItem.class),
				new TitleItem(getString(R.string.item_payment_method_title)));
		adapter.setItem(Reflection.getOrCreateKotlinClass(PaymentFeeItem.class), new PaymentFeeItem(paymentFee, this));
	}

	@Override
	public void setupAdapter()
	{
		// Registers the four row classes that the show methods later fill through setItem.
		addItem(Reflection.getOrCreateKotlinClass(InsuranceItem.class));
		addItem(Reflection.getOrCreateKotlinClass(InsuranceDetailItem.class));
		addItem(Reflection.getOrCreateKotlinClass(TitleItem.class));
		addItem(Reflection.getOrCreateKotlinClass(PaymentFeeItem.class));
	}

	@Override
	public void onRefresh()
	{
		// PaymentFeeItem gets this fragment as its RefreshListener, so this is how the fee row
		// opens the payment method screen.
		startFragment(this, PaymentMethodFragment.companion.newInstance());
	}

	@Override
	public void showAddCashSuccess(AddCashMoneySuccess success)
	{
	}

	@Override
	public void showInsufficientBalance()
	{
		AlertDialogFragment warningBalanceDialog = AlertDialogFragment.newInstance();
		warningBalanceDialog.setMessage(getString(R.string.shipper_wallet_error_balance));
		// The positive button runs EmptyDialogCallback, so pressing it starts nothing further
		// here.
		warningBalanceDialog.setPositiveButton(getString(R.string.button_accept_guide_report),
				EmptyDialogCallback.INSTANCE);
		warningBalanceDialog.show(getFragmentManager(), "TAG");
	}

	@Override
	public void showError()
	{
		showToast(getString(R.string.message_error));
	}

	@Override
	public void showLoading() {
		FrameLayout layout = (FrameLayout) findCachedView(R.id.viewLoading);
		// The same layer gets a do-nothing click action in onActivityCreated.
		UiExtensionsKt.show(layout);
	}

	@Override
	public void hideLoading() {
		FrameLayout layout = (FrameLayout) findCachedView(R.id.viewLoading);
		UiExtensionsKt.hide(layout);
	}

	@Override
	public void closeScreen()
	{
		// Both the web view success path and the PaymentLauncher success path end here.
		FragmentExtKt.popBackOkDefault(this, null, 1, null);
	}

	@Override
	public void onContentViewCreated(View view, ViewGroup container, Bundle savedInstanceState)
	{
		super.onContentViewCreated(view, container, savedInstanceState);
	}

	@Override
	public void startPaymentSdk(double amount, double fee)
	{
		// These settings go on the shared SDK instance and are set again before every pay call.
		PaymentSdk.getInstance().setEnvironment(PaymentSdk.Environment.PRODUCTION);
		PaymentSdk.getInstance().setPaymentType(PaymentSdk.PaymentType.PAYMENT);
		PaymentSdk.getInstance().setRequestType(PaymentSdk.RequestType.GET_TOKEN);

		// Merchant fields come from MerchantConfig. amount and fee are stored as boxed doubles, so
		// for example 50000.0 and 0.0 go in under "amount" and "fee".
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("merchantname", MerchantConfig.MERCHANT_NAME);
		parameters.put("merchantcode", MerchantConfig.MERCHANT_CODE);
		parameters.put("amount", amount);
		parameters.put("description", MerchantConfig.DESCRIPTION);
		parameters.put("fee", fee);
		parameters.put("merchantnamelabel", MerchantConfig.MERCHANT_NAME_LABEL);

		// The answer comes back in onActivityResult under the SDK's requestCode.
		PaymentSdk.getInstance().pay(getActivity(), parameters);
	}

	@Override
	public void payWithZaloPay(PaymentModel paymentModel)
	{
		FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.viewLoading);
		// The overlay stays up until PaymentLauncher calls onError or onSuccess, and both of these
		// hide it.
		UiExtensionsKt.show(frameLayout);
		PaymentLauncher.pay(getActivity(), paymentModel.getZpTransToken(),
				new PaymentCallback()
				{

					@Override
					public void onError(final AlertDialogFragment errorDialog)
					{
						// A null dialog means only the overlay is removed.
						if (errorDialog != null)
						{
							errorDialog.show(getFragmentManager(), "DIALOG_ERROR");
						}
						FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.viewLoading);
						UiExtensionsKt.hide(frameLayout);
					}

					@Override
					public void onSuccess(String token)
					{
						// The token is not used here. Success closes the screen and then drops the
						// overlay.
						closeScreen();
						FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.viewLoading);
						UiExtensionsKt.hide(frameLayout);
					}

				});

	}

	@Override
	public void openPaymentTransaction(String url)
	{
		// The overlay is removed before handing over to the web view.
		hideLoading();
		PaymentWebViewFragment.Factory builder = PaymentWebViewFragment.Companion;

		if (url == null)
		{
			// A null url stops here, before any fragment is started.
			throw new NullPointerException();
		}

		// The result code arrives boxed as Object and is unboxed through Number before dispatch.
		startForResult(this, builder.newPolicyInstance(url), 1234,
				new Function2()
				{
					@Override
					public Object invoke(Object resultCode, Object data)
					{
						this.onResult(((Number) resultCode).intValue(), (Intent) data);
						return Unit.INSTANCE;
					}

					public final void onResult(int resultCode, Intent data)
					{
						// Both checks run for every result: runIfResultOk gates closeScreen and
						// runIfResultCanceled gates hideLoading.
						runIfResultOk(resultCode, new Function0()
						{
							@Override
							public Object invoke()
							{
								this.run();
								return Unit.INSTANCE;
							}

							public final void run()
							{
								closeScreen();
							}
						});
						runIfResultCanceled(resultCode, new Function0()
						{
							@Override
							public Object invoke()
							{
								this.run();
								return Unit.INSTANCE;
							}

							public final void run()
							{
								hideLoading();
							}
						});
					}
				});
	}

	@Override
	public void showTotal(double total)
	{
		TextView tvTotal = (TextViewEx) findCachedView(R.id.tvTotal);
		// The double is boxed and formatted by FormatUtils.formatNumberWithDong.
		tvTotal.setText(FormatUtils.formatNumberWithDong(Double.valueOf(total)));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Only the SDK's request code with RESULT_OK is handled. Other request codes and other
		// result codes fall through after super with nothing shown.
		if (requestCode == PaymentSdk.getInstance().requestCode)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				if (intent != null)
				{
					// Status 0 with non-empty "data" calls showStoreLink(data, phonenumber or "").
					// For example, data "abc" with no phone extra gives showStoreLink("abc", "").
					// Missing or empty data shows err_default instead.
					if (intent.getIntExtra("status", -1) == 0)
					{
						String message;
						if (intent.getStringExtra("data") != null
								&& !"".equals(intent.getStringExtra("data")))
						{
							presenter.showStoreLink(
									intent.getStringExtra("data") != null ? intent.getStringExtra("data")
											: "",
									intent.getStringExtra("phonenumber") != null ? intent
											.getStringExtra("phonenumber") : "");
						}
						else
						{
							message = getString(R.string.err_default);
							this.showToast(message);
						}
					}
					else if (intent.getIntExtra("status", -1) == 1)
					{
						String message;
						// Status 1 shows the intent's "message" extra, falling back to
						// err_default. Status 2, any other status, including the -1 default for a
						// missing extra, and a null intent all show err_default.
						message = intent.getStringExtra("message") != null ? intent
								.getStringExtra("message") : this.getString(R.string.err_default);
						this.showToast(message);
					}
					else if (intent.getIntExtra("status", -1) == 2)
					{
						String message = this.getString(R.string.err_default);
						this.showToast(message);
					}
					else
					{
						String message = this.getString(R.string.err_default);
						this.showToast(message);
					}
				}
				else
				{
					String message = this.getString(R.string.err_default);
					this.showToast(message);
				}
			}
		}
	}
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_buy_insurance_review;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);
		return result;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Data loading starts before the click actions and back listener are wired.
		presenter.loadData();

		// The root view and the loading layer each get a click action that does nothing.
		UiExtensionsKt.setOnClickAction(this.getView(), NoOpFunction.INSTANCE);
		UiExtensionsKt.setOnClickAction((FrameLayout)findCachedView(R.id.viewLoading),
				NoOpFunction2.INSTANCE);

		final Button btnJoin = (Button)findCachedView(R.id.btnJoin);
		setupJoinButton();
		((ActionbarDriver)findCachedView(R.id.actionbarBuyInsurance)).setBackListener(
				new ActionbarDriver.BackListener() {
					@Override
					public final void onBack() {
						FragmentExtKt.popBack(BuyInsuranceFragment.this);
					}
				});
	}
	//endregion [=========================== /IMPLEMENT ==================================]

	public static final class Factory
	{

		public Factory()
		{
		}

		public final BuyInsuranceFragment newInstance()
		{
			return new BuyInsuranceFragment();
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
        if(this.viewCache15 != null) {
            this.viewCache15.clear();
        }

    }

    /**
     * Returns null while getView() is null. Any findViewById result is cached, and a cached null
     * is looked up again next time.
     */
    public View findCachedView(int id) {
        if(this.viewCache15 == null) {
            this.viewCache15 = new HashMap();
        }

        View view = (View)this.viewCache15.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache15.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
