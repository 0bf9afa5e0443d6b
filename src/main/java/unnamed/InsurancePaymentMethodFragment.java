/*
 * Shows a list of payment fee methods and acts as the view for a PaymentFeeMethodPresenter2 that
 * it creates. The presenter calls back through showSelected, showPaymentMethods, enableSubmit,
 * showError and startPaymentAuth, while list rows report choices through onPaymentFeeMethodChosen,
 * which forwards them to the presenter. Views are looked up through a per-fragment cache that
 * onDestroyView empties. Submitting asks the presenter to confirm, and payment authorization opens
 * a bank list screen whose result leads back out of this screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;

public final class InsurancePaymentMethodFragment
  extends BaseCollectionFragment<PaymentFeeMethodPresenter>
  implements PaymentFeeMethodView, PaymentFeeMethodListener, ActionbarDriver.BackListener
{
  public static final Companion Companion = new Companion(null);
  /**
   * Maps view ids to found views; filled lazily by _$_findCachedViewById and emptied by
   * clearViewCache.
   */
  public HashMap _$_findViewCache;
  
  public final void setupActionBar()
  {
    ((ActionbarDriver) _$_findCachedViewById(R.id.actionbar)).setBackListener(this);
    // Besides wiring the back button, registers an AddMoneyHeaderBinder row in the list.
    recyclerManager.register(AddMoneyHeaderBinder.class, new AddMoneyHeaderBinder());
  }
  
  @Override
  public void clearViewCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  public View _$_findCachedViewById(int id)
  {
    // The cache is created on first lookup.
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      // Returns null before the view exists or after it is gone; otherwise the found view is
      // cached under its id.
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      _$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public PaymentFeeMethodPresenter createPresenter()
  {
    // The presenter gets this fragment as its view, so its calls land on the methods below.
    return new PaymentFeeMethodPresenter2(this);
  }
  
  @Override
  public void enableSubmit()
  {
    Button button = (Button) _$_findCachedViewById(R.id.btnSubmit);
    // Enables the button, then attaches a click action that calls presenter.confirmSelection.
    button.setEnabled(true);
    final class SubmitAction extends Lambda implements Function0
    {
      public final void run()
      {
        presenter.confirmSelection();
      }
      
      @Override
      public Object invoke()
      {
        run();
        return Unit.INSTANCE;
      }
      
      public SubmitAction()
      {
        super(0);
      }
    }
    UiExtensionsKt.setOnClickAction((Button) _$_findCachedViewById(R.id.btnSubmit), new SubmitAction());
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_insurance_payment_method_layout;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Clicks on the list itself get a callback that does nothing.
    UiExtensionsKt.setOnClickAction((RecyclerView) _$_findCachedViewById(R.id.recyclerView), NoOpCallback.INSTANCE);
    setupActionBar();
    // The presenter is started only after the list action and action bar are set up, and is
    // skipped when there is none.
    PaymentFeeMethodPresenter currentPresenter = presenter;
    if (currentPresenter != null) {
      currentPresenter.onCreate();
    }
  }
  
  @Override
  public void onBack()
  {
    FragmentExtKt.popBack(this);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears cached views once the hierarchy is destroyed, so later lookups search the new view
    // instead of returning old ones.
    clearViewCache();
  }
  
  @Override
  public void onPaymentFeeMethodChosen(PaymentFeeMethod paymentMethod)
  {
    PaymentFeeMethodPresenter currentPresenter = presenter;
    if (currentPresenter != null) {
      currentPresenter.selectMethod(paymentMethod);
    }
  }
  
  @Override
  public void onPaymentMethodClicked(PaymentFeeMethod paymentMethod)
  {
    // The clicked method is not used here; a click just pops back.
    FragmentExtKt.popBack(this);
  }
  
  @Override
  public void setupAdapter()
  {
    // Row types are added in this order: selected method, error, header, then methods.
    addItem(SelectedPaymentMethodItem.class);
    addItem(ErrorItem.class);
    addItem(AddMoneyHeaderBinder.class);
    addItem(PaymentFeeMethodItem.class);
  }
  
  @Override
  public void showError()
  {
    String message = getString(R.string.message_error);
    showToast(message);
  }
  
  @Override
  public void showPaymentMethods(List<? extends PaymentFeeMethod> mPaymentMethods, boolean inPlace)
  {
    if (inPlace)
    {
      // Updates each existing row at its own position.
      Collection<Object> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mPaymentMethods, 10));
      int index = 0;
      Iterator<? extends PaymentFeeMethod> iterator = mPaymentMethods.iterator();
      while (iterator.hasNext())
      {
        int nextIndex = index + 1;
        // A negative index means the counter wrapped past Integer.MAX_VALUE, which throws instead
        // of registering at a bad position.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        PaymentFeeMethod method = iterator.next();
        PaymentFeeMethodItem item = new PaymentFeeMethodItem(method, this);
        // Three methods give positions 0, 1 and 2 for this row type.
        recyclerManager.registerAt(PaymentFeeMethodItem.class, index, item);
        results.add(Unit.INSTANCE);
        index = nextIndex;
      }
    }
    else
    {
      ArrayList<RecyclerItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mPaymentMethods, 10));
      Iterator<? extends PaymentFeeMethod> iterator = mPaymentMethods.iterator();
      while (iterator.hasNext())
      {
        PaymentFeeMethod method = iterator.next();
        items.add(new PaymentFeeMethodItem(method, this));
      }
      // Here all new rows are handed to the manager in one call.
      recyclerManager.registerAll(PaymentFeeMethodItem.class, items);
    }
  }
  
  @Override
  public void showSelected(PaymentFeeMethod first, boolean inPlace)
  {
    if (inPlace) {
      // In place, the selected row goes to position 0.
      recyclerManager.registerAt(SelectedPaymentMethodItem.class, 0, new SelectedPaymentMethodItem(first, this));
    } else {
      recyclerManager.register(SelectedPaymentMethodItem.class, new SelectedPaymentMethodItem(first, this));
    }
  }
  
  @Override
  public void startPaymentAuth(PaymentMethodName paymentMethod)
  {
    // Opens the bank list for the given method with request code 123; the outcome arrives in
    // ActivityResultAction.
    startForResult(this, BankListFragment.FACTORY.newInstance(paymentMethod),
            123, new ActivityResultAction());
  }
  
  final class ActivityResultAction
    extends Lambda
    implements Function2
  {
    public ActivityResultAction()
    {
      super(2);
    }
    
    /**
     * The returned data is not passed on; handleActivityResult gets the result code and a callback
     * that calls popBackOkDefault on this fragment.
     */
    public final void invoke(int resultCode, Intent data)
    {
      final class PopBackAction extends Lambda implements Function0
      {
        public final void run()
        {
          FragmentExtKt.popBackOkDefault(InsurancePaymentMethodFragment.this, null, 1, null);
        }
        
        @Override
        public Object invoke()
        {
          run();
          return Unit.INSTANCE;
        }
        
        public PopBackAction()
        {
          super(0);
        }
      }
      handleActivityResult(resultCode, new PopBackAction());
    }
    
    @Override
    public Object invoke(Object resultCode, Object data)
    {
      // Generic entry point: unboxes the result code and casts the data before calling the typed
      // invoke.
      invoke(((Number) resultCode).intValue(), (Intent) data);
      return Unit.INSTANCE;
    }
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    /**
     * Creates a new fragment with no arguments.
     */
    public final InsurancePaymentMethodFragment newInstance()
    {
      return new InsurancePaymentMethodFragment();
    }
    
    /**
     * Delegates to the no-argument constructor; this is the constructor the static Companion field
     * uses.
     */
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
