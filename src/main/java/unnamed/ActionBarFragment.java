/*
 * Shows a review screen for adding money: a list with headers, amount and fee rows and a payment
 * method row, a total, and a button whose click calls presenter.onJoin. The AddMoneyPresenter3
 * made in createPresenter gets this fragment as its view. onActivityCreated asks the presenter to
 * load data and fills the header slots that setupAdapter registered, while showAddMoneyPackages,
 * showTotal, selectPaymentFee and setupJoinButton fill the rest. Payment runs through three
 * routes: startPayment hands off to PaymentSdk and returns in onActivityResult, which passes the
 * data to presenter.onPaymentResult; submitPayment uses PaymentLauncher; openPaymentWebView opens
 * a web view fragment. The last two end the activity with RESULT_OK through finishWithResult on
 * success, and views are looked up through findCachedView, whose cache is emptied in
 * onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import vn.momo.momo_partner.PaymentSdk;
import lozi.loship_driver.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionBarFragment extends BaseCollectionFragment<AddMoneyContract> implements AddMoneyView, PaymentItemListener, Refreshable {
  /**
   * Adapter slot key for the header above the amount and fee rows; setupAdapter registers it and
   * onActivityCreated fills it.
   */
  public final String transactionDetailHeaderKey = "CLUSTER_HEADER_TRANSACTION_DETAIL";
  /**
   * Slot key for the amount and fee rows; showAddMoneyPackages replaces the whole group under it
   * on each call.
   */
  public final Class<FeePaymentItem> transactionDetailClass = FeePaymentItem.class;
  public final String paymentDetailHeaderKey = "CLUSTER_HEADER_PAYMENT_DETAIL";
  /**
   * Slot key for the chosen payment method row, filled by selectPaymentFee.
   */
  public final String paymentTransactionKey = "PAYMENT_TRANSACTION";
  /**
   * Creates fragment instances and is reached through the static Companion field.
   */
  public static final class Factory {
    public Factory() {
    }

    public final ActionBarFragment create() {
      return new ActionBarFragment();
    }

    /**
     * Marker overload used by the Companion field initializer; it does the same as the no-argument
     * constructor.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public AddMoneyContract createPresenter() {
    return new AddMoneyPresenter3(this);
  }

  @Override
  public void selectPaymentFee(PaymentFeeMethod paymentFee) {
    Intrinsics.checkParameterIsNotNull(paymentFee, "paymentFee");
    // Sets the single payment method slot, so choosing again overwrites the earlier choice instead
    // of adding a row.
    adapter.setItem(paymentTransactionKey, new PaymentFeeMethodItem(paymentFee, this));
  }

  @Override
  public void submitPayment(PaymentModel paymentModel) {
    Intrinsics.checkParameterIsNotNull(paymentModel, "paymentModel");
    FrameLayout viewLoading = (FrameLayout) findCachedView(R.id.viewLoading);
    Intrinsics.checkExpressionValueIsNotNull(viewLoading, "viewLoading");
    // The overlay stays visible until PaymentLauncher reports back through one of the two
    // callbacks below.
    UiExtensionsKt.show(viewLoading);
    PaymentLauncher.pay(getActivity(), paymentModel.getZpTransToken(), new PaymentCallback() {
      @Override
      public void onFailure(AlertDialogFragment errorDialog) {
        // A failure may arrive without a dialog; the overlay is hidden either way.
        if (errorDialog != null) {
          errorDialog.show(getFragmentManager(), "DIALOG_ERROR");
        }
        FrameLayout viewLoading = (FrameLayout) findCachedView(R.id.viewLoading);
        Intrinsics.checkExpressionValueIsNotNull(viewLoading, "viewLoading");
        UiExtensionsKt.hide(viewLoading);
      }

      @Override
      public void onSuccess(String message) {
        // The activity is finished with RESULT_OK first, and the overlay is hidden after that in
        // the same callback.
        ActionBarFragment.this.finishWithResult();
        FrameLayout viewLoading = (FrameLayout) findCachedView(R.id.viewLoading);
        Intrinsics.checkExpressionValueIsNotNull(viewLoading, "viewLoading");
        UiExtensionsKt.hide(viewLoading);
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Starts the presenter load before the adapter slots are filled below; results come back
    // through this class's view methods.
    presenter.loadData();
    // Gives the root view and the loading overlay a no-op click action.
    UiExtensionsKt.setOnClickAction(getView(), EmptyAction.INSTANCE);
    UiExtensionsKt.setOnClickAction((FrameLayout) findCachedView(R.id.viewLoading), EmptyCallback.INSTANCE);
    Button btnJoin = (Button) findCachedView(R.id.btnJoin);
    Intrinsics.checkExpressionValueIsNotNull(btnJoin, "btnJoin");
    btnJoin.setEnabled(true);
    ((ActionbarDriver) findCachedView(R.id.actionbarDriver)).setBackListener(new ActionbarDriver.BackListener() {
      @Override
      public final void onBack() {
        // The back button pops this fragment rather than finishing the activity.
        FragmentExtKt.popBack(ActionBarFragment.this);
      }
    });
    adapter.setItem(transactionDetailHeaderKey, new HeaderItem(getString(lozi.loship_driver.R.string.detail_add_money)));
    // Row keyed by the BaseEvent class, built from the number 16 and the main_app color;
    // setupAdapter places its key between the two header keys.
    adapter.setItem(BaseEvent.class, new BaseEvent(16, ResourceUtil.getColor(lozi.loship_driver.R.color.main_app)));
    adapter.setItem(paymentDetailHeaderKey, new HeaderItem(getString(lozi.loship_driver.R.string.way_add_money)));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only the PaymentSdk token request started by startPayment, and only when the
    // activity returned RESULT_OK; any other result stops after the super call.
    if (requestCode == PaymentSdk.getInstance().requestCode && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // The status extra picks the branch: 0 with non-empty data goes to the presenter, 1 shows
        // the returned message or a default error, and 2, any other value, or a missing status
        // (read as -1) shows the default error.
        if (data.getIntExtra("status", -1) == 0) {
          if (data.getStringExtra("data") != null && !Intrinsics.areEqual(data.getStringExtra("data"), "")) {
            // Missing extras are passed on as empty strings, so the phone number may be empty even
            // when data is set.
            presenter.onPaymentResult((data.getStringExtra("data") != null) ? data.getStringExtra("data") : "", (data.getStringExtra("phonenumber") != null) ? data.getStringExtra("phonenumber") : "");
          }
          else {
            showToast(getString(lozi.loship_driver.R.string.err_default));
          }
        }
        else if (data.getIntExtra("status", -1) == 1) {
          String message;
          if (data.getStringExtra("message") != null) {
            message = data.getStringExtra("message");
          }
          else {
            message = getString(lozi.loship_driver.R.string.err_default);
          }
          Intrinsics.checkExpressionValueIsNotNull(message, "message");
          showToast(message);
        }
        else if (data.getIntExtra("status", -1) == 2) {
          showToast(getString(lozi.loship_driver.R.string.err_default));
        }
        else {
          showToast(getString(lozi.loship_driver.R.string.err_default));
        }
      }
      else {
        showToast(getString(lozi.loship_driver.R.string.err_default));
      }
    }
  }

  @Override
  public void publishSuccess(AddCashMoneySuccess success) {
    // Opens the success screen with request code 123; EmptyResultHandler drops its result.
    startForResult(this, AddCashMoneySuccessFragment.Companion.newInstance(success), 123, EmptyResultHandler.INSTANCE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void showFeeHelpDialog() {
    AlertDialogFragment dialog = AlertDialogFragment.newInstance();
    dialog.setMessage(getString(lozi.loship_driver.R.string.dialog_helper_add_money_fee));
    dialog.setPositiveButton(getString(lozi.loship_driver.R.string.general_action_ok), EmptyDismissListener.INSTANCE);
    FragmentActivity activity = getActivity();
    // Without an attached activity the dialog gets a null fragment manager.
    dialog.show(activity != null ? activity.getSupportFragmentManager() : null, "TAG");
  }

  @Override
  public void showAddMoneyPackages(double addMoney, double fee) {
    // Builds the rows for the transactionDetailClass slot. Example: addMoney 100000 with fee 0
    // gives one unflagged row; fee 2000 adds a second row, flagged true, under the fee title.
    List<AdapterDelegate> addMoneyPackages = new ArrayList<>();
    String titleTotal = getString(lozi.loship_driver.R.string.add_money_package);
    Intrinsics.checkExpressionValueIsNotNull(titleTotal, "getString(R.string.add_money_package)");
    addMoneyPackages.add(new FeePaymentItem(titleTotal, addMoney, false, this));
    // Only a positive fee gets its own row, so a zero or negative fee shows nothing.
    if (fee > 0) {
      String titleFee = getString(lozi.loship_driver.R.string.fee_add_money);
      Intrinsics.checkExpressionValueIsNotNull(titleFee, "getString(R.string.fee_add_money)");
      addMoneyPackages.add(new FeePaymentItem(titleFee, fee, true, this));
    }
    adapter.replaceItems(transactionDetailClass, addMoneyPackages);
  }

  @Override
  public void showMessageError() {
    String messageError = getString(lozi.loship_driver.R.string.message_error);
    Intrinsics.checkExpressionValueIsNotNull(messageError, "getString(R.string.message_error)");
    showToast(messageError);
  }

  @Override
  public void showLoading() {
    FrameLayout viewLoading = (FrameLayout) findCachedView(R.id.viewLoading);
    Intrinsics.checkExpressionValueIsNotNull(viewLoading, "viewLoading");
    UiExtensionsKt.show(viewLoading);
  }

  @Override
  public void hideLoading() {
    FrameLayout viewLoading = (FrameLayout) findCachedView(R.id.viewLoading);
    Intrinsics.checkExpressionValueIsNotNull(viewLoading, "viewLoading");
    UiExtensionsKt.hide(viewLoading);
  }

  @Override
  public void setupJoinButton() {
    Button btnJoin = (Button) findCachedView(R.id.btnJoin);
    Intrinsics.checkExpressionValueIsNotNull(btnJoin, "btnJoin");
    btnJoin.setEnabled(true);
    // Click handler wrapped as a zero-argument Kotlin function so setOnClickAction can call it;
    // each click forwards to presenter.onJoin.
    final class JoinClickAction extends Lambda implements Function0 {
      public JoinClickAction() {
        super(0);
      }

      public final void perform() {
        presenter.onJoin();
      }

      @Override
      public Object invoke() {
        perform();
        return Unit.INSTANCE;
      }
    }
    UiExtensionsKt.setOnClickAction((Button) findCachedView(R.id.btnJoin), new JoinClickAction());
  }

  @Override
  public void setupAdapter() {
    // Registers the keys that onActivityCreated, showAddMoneyPackages and selectPaymentFee later
    // fill through setItem and replaceItems.
    addItem(transactionDetailHeaderKey);
    addItem(transactionDetailClass);
    addItem(BaseEvent.class);
    addItem(paymentDetailHeaderKey);
    addItem(paymentTransactionKey);
  }

  @Override
  public void refresh() {
    // A refresh leaves this screen by popping it instead of reloading data.
    FragmentExtKt.popBack(this);
  }

  @Override
  public void finishWithResult() {
    // The activity is read and checked twice; with no activity attached, neither the result nor
    // the finish happens.
    Activity activity = getActivity();
    if (activity != null) activity.setResult(Activity.RESULT_OK);
    Activity activityToFinish = getActivity();
    if (activityToFinish != null) activityToFinish.finish();
  }

  @Override
  public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
    super.onContentViewCreated(contentView, container, savedInstanceState);
  }

  @Override
  public void startPayment(double amount, double fee) {
    // The PaymentSdk settings live on a shared singleton, so they are set again before every token
    // request.
    PaymentSdk.getInstance().setEnvironment(PaymentSdk.Environment.PRODUCTION);
    PaymentSdk.getInstance().setAction(PaymentSdk.Action.PAYMENT);
    PaymentSdk.getInstance().setActionType(PaymentSdk.ActionType.GET_TOKEN);

    // Order parameters are the MerchantConfig constants plus the amount and fee passed in, both
    // boxed as Double.
    Map<String, Object> orderParams = new HashMap<>();
    orderParams.put("merchantname", MerchantConfig.MERCHANT_NAME);
    orderParams.put("merchantcode", MerchantConfig.MERCHANT_CODE);
    orderParams.put("amount", amount);
    orderParams.put("description", MerchantConfig.DESCRIPTION);
    orderParams.put("fee", fee);
    orderParams.put("merchantnamelabel", MerchantConfig.MERCHANT_NAME_LABEL);

    // The answer comes back to onActivityResult under PaymentSdk's request code.
    PaymentSdk.getInstance().requestToken(getActivity(), orderParams);
  }

  @Override
  public void openPaymentWebView(String url) {
    // A null url throws NullPointerException before any fragment is opened.
    if (url == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // Adapts the two-argument callback that startForResult expects to the handle method; the
    // Intent is not read.
    final class PaymentResultHandler extends Lambda implements Function2 {
      public PaymentResultHandler() {
        super(2);
      }

      public final void handle(int requestCode, Intent data) {
        final class FinishAction extends Lambda implements Function0 {
          public FinishAction() {
            super(0);
          }

          public final void perform() {
            finishWithResult();
          }

          @Override
          public Object invoke() {
            perform();
            return Unit.INSTANCE;
          }
        }
        // For request code 1234, a paid (OK) result finishes the activity with RESULT_OK, while a
        // cancelled one only hides the loading overlay.
        runIfResultOk(requestCode, new FinishAction());
        final class HideLoadingAction extends Lambda implements Function0 {
          public HideLoadingAction() {
            super(0);
          }

          public final void perform() {
            hideLoading();
          }

          @Override
          public Object invoke() {
            perform();
            return Unit.INSTANCE;
          }
        }
        runIfResultCanceled(requestCode, new HideLoadingAction());
      }

      @Override
      public Object invoke(Object requestCode, Object data) {
        // requestCode arrives boxed and is unboxed through Number, so a value of any other type
        // would throw ClassCastException.
        handle(((Number) requestCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
      }
    }
    startForResult(this, PaymentWebViewFragment.Companion.newInstance(url), 1234, new PaymentResultHandler());
  }

  @Override
  public void showTotal(double money) {
    TextViewEx tvTotal = (TextViewEx) findCachedView(R.id.tvTotal);
    Intrinsics.checkExpressionValueIsNotNull(tvTotal, "tvTotal");
    // The amount is shown as formatted by MoneyFormatter.formatNumberWithDong.
    tvTotal.setText(MoneyFormatter.formatNumberWithDong(Double.valueOf(money)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops views cached from the destroyed hierarchy, so a later view is looked up again.
    clearViewCache();
  }

  @Override
  public int getLayoutId() {
    return lozi.loship_driver.R.layout.fragment_review_add_money;
  }

  /**
   * Maps view ids to the views found for them; findCachedView creates it on first use and
   * clearViewCache empties it.
   */
  public HashMap viewCache;

  @Override
  public void clearViewCache() {
    HashMap cache = viewCache;
    if (cache != null) cache.clear();
  }

  /**
   * Returns a view by id from the cache or, on a miss, from the current root view, and caches it.
   * With no root view it returns null and caches nothing. A lookup that finds nothing stores null,
   * which counts as a miss the next time, so that lookup is tried again.
   */
  public View findCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view1 = (View) viewCache.get(viewId);
    if (view1 == null) {
      View v = getView();
      if (v == null) {
        view1 = null;
      }
      else {
        view1 = v.findViewById(viewId);
        viewCache.put(viewId, view1);
      }
    }
    return view1;
  }

  public ActionBarFragment() {
  }

  /**
   * Shared factory, called as ActionBarFragment.Companion.create().
   */
  public static final ActionBarFragment.Factory Companion = new ActionBarFragment.Factory(null);
}
