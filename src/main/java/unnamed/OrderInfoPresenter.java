/*
 * Renders one delivery order into a DeliveryOrderViewHolder and wires its taps to a
 * ShippingCallback, with the layout chosen by order state. The constructor caches the merchant and
 * customer addresses, then binds the call buttons and the navigation button. Each show* method
 * re-renders for one state: ordered, purchasing and assigning use the pickup layout, delivering
 * and done use the dropoff layout, and cancel and return reset the row before the pickup layout.
 * Each bind*Info method places the two parties in fixed rows, and its matching listener method has
 * to be installed with it so each tap targets the party shown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.OrderUserModel;
import lozi.loship_driver.model.ShippingAddressModel;

public final class OrderInfoPresenter
  implements BaseOrderActions, BaseViewContract
{
  /**
   * Taken once from the order. Listeners and bind methods read the address and name from this
   * object at each use.
   */
  public final ShippingAddressModel customerAddress;
  /**
   * Merchant address text read once in the constructor. As a String it stays fixed for this
   * presenter, while names and the customer address are read from the held objects at each bind.
   */
  public final String eateryAddress;
  /**
   * Receives every tap action set up here and is also passed to the helper for the call and
   * navigation buttons.
   */
  public final ShippingCallback listener;
  public final ShippingAddressModel merchantAddress;
  /**
   * Read again at each render for fee, distance, recipient change, owner and doneAt, so those
   * always show the model's current values.
   */
  public final OrderModel order;
  /**
   * The single holder that all show* and refresh methods render into. The bind*Info and listener
   * methods take a holder argument, but this class only ever passes them this one.
   */
  public final DeliveryOrderViewHolder viewHolder;
  
  public OrderInfoPresenter(OrderModel paramOrderModel, DeliveryOrderViewHolder paramDeliveryOrderViewHolder, ShippingCallback paramShippingCallback)
  {
    order = paramOrderModel;
    viewHolder = paramDeliveryOrderViewHolder;
    listener = paramShippingCallback;
    merchantAddress = paramOrderModel.getMerchantShippingAddress();
    // merchantAddress is null-checked before getAddress is called on it, and both addresses are
    // checked before initAddresses, so a null address fails construction at the Kotlin null check
    // rather than inside the helper.
    Intrinsics.checkExpressionValueIsNotNull(merchantAddress, "merchantAddress");
    eateryAddress = merchantAddress.getAddress();
    customerAddress = paramOrderModel.getCustomerShippingAddress();
    ShippingAddressModel localCustomerShippingAddress = paramOrderModel.getCustomerShippingAddress();
    Intrinsics.checkExpressionValueIsNotNull(localCustomerShippingAddress, "mOrder.customerShippingAddress");
    ShippingAddressModel localShippingAddressModel = order.getMerchantShippingAddress();
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "mOrder.merchantShippingAddress");
    // Binds the call buttons first and then the navigation button. State-specific content appears
    // only once one of the show* methods runs, since none is called here.
    initAddresses(localCustomerShippingAddress, localShippingAddressModel, paramDeliveryOrderViewHolder, paramShippingCallback);
    initState(paramShippingCallback, order, paramDeliveryOrderViewHolder);
  }
  
  /**
   * Static accessors the anonymous listeners use to read the address fields of the enclosing
   * presenter.
   */
  public static final ShippingAddressModel accessCustomerAddress(OrderInfoPresenter paramOrderInfoPresenter)
  {
    return paramOrderInfoPresenter.customerAddress;
  }
  
  public static final ShippingAddressModel accessMerchantAddress(OrderInfoPresenter paramOrderInfoPresenter)
  {
    return paramOrderInfoPresenter.merchantAddress;
  }
  
  /**
   * Dropoff layout: the top row (addressView, eateryNameView) shows the merchant and the bottom
   * row (deliveryAddressView, customerNameView) shows the customer. setCustomerContactListeners
   * routes taps on these same views to the same parties, so the two must be used together.
   */
  public final void bindDropoffInfo(DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    TextView localTextView = paramDeliveryOrderViewHolder.addressView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvEateryAddress");
    Object localObject = eateryAddress;
    Intrinsics.checkExpressionValueIsNotNull(localObject, "eateryAddress");
    // The merchant address is followed by the shipper-to-source distance, combined by the helper.
    localTextView.setText((CharSequence)buildAddressText((String)localObject, Float.valueOf(order.getDistanceFromShipperToSource())));
    localTextView = paramDeliveryOrderViewHolder.eateryNameView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvEateryName");
    // Each name line is the localized label, one space, then the party's name: label L and name N
    // give "L N".
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(Resources.getString(R.string.lozat_item_orderInfo_shop_name));
    ((StringBuilder)localObject).append(" ");
    ShippingAddressModel localShippingAddressModel = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "merchantAddress");
    ((StringBuilder)localObject).append(localShippingAddressModel.getName());
    localTextView.setText((CharSequence)((StringBuilder)localObject).toString());
    localTextView = paramDeliveryOrderViewHolder.deliveryAddressView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCustomerAddress");
    localObject = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localObject, "customerAddress");
    localObject = ((ShippingAddressModel)localObject).getAddress();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "customerAddress.address");
    // The customer row uses the tips variant of the helper, which takes the whole order instead of
    // a distance.
    localTextView.setText((CharSequence)buildDistanceText((String)localObject, order));
    localTextView = paramDeliveryOrderViewHolder.customerNameView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCustomerName");
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(Resources.getString(R.string.item_orderInfo_customer_name));
    ((StringBuilder)localObject).append(" ");
    localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ((StringBuilder)localObject).append(localShippingAddressModel.getName());
    localTextView.setText((CharSequence)((StringBuilder)localObject).toString());
    // Call labels follow the dropoff order: callCustomerView is labelled for the customer and
    // callShopTextView for the eatery.
    paramDeliveryOrderViewHolder.callCustomerView.setText(R.string.item_checkIn_callCustomer);
    paramDeliveryOrderViewHolder.callShopTextView.setText(R.string.item_checkIn_callEatery);
    // The owner-contact line is shown only when the recipient changed. The else branch hides it,
    // so the line never carries over from an earlier bind of this holder.
    if (order.isRecipientChanged())
    {
      localTextView = paramDeliveryOrderViewHolder.callOwnerOrderView;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCallOwnerOrder");
      UiExtensionsKt.show((View)localTextView);
      // The text comes from the callOwnerOrder resource. The formatter is given the "%s" marker
      // with the owner's phone number, then the style, color and click handler, and apply runs
      // last before the builder becomes the view's text.
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
      localSpannableStringBuilder.append(Resources.getString(R.string.item_checkIn_callOwnerOrder));
      SpannableFormatter localSpannableFormatter = SpannableFormatter.from(localSpannableStringBuilder);
      OrderUserModel localOrderUserModel = order.getOwnedBy();
      Intrinsics.checkExpressionValueIsNotNull(localOrderUserModel, "mOrder.ownedBy");
      localSpannableFormatter.find("%s", localOrderUserModel.getPhoneNumber());
      localSpannableFormatter.style(TextStyles.HIGHLIGHT);
      localSpannableFormatter.color(Resources.getColor(R.color.blue_4a));
      localSpannableFormatter.clickable(new OnViewActionListener()
      {
        @Override
        public final void onViewAction(View paramAnonymousView, String paramAnonymousString)
        {
          // Reads the owner from the order when tapped, not at bind time, and passes their phone
          // number to onNameChanged.
          ShippingCallback localShippingCallback = OrderInfoPresenter.this.getListener();
          OrderUserModel localOwner = OrderInfoPresenter.this.getOrder().getOwnedBy();
          Intrinsics.checkExpressionValueIsNotNull(localOwner, "mOrder.ownedBy");
          localShippingCallback.onNameChanged(localOwner.getPhoneNumber());
        }
      });
      localSpannableFormatter.apply();
      localTextView = paramDeliveryOrderViewHolder.callOwnerOrderView;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCallOwnerOrder");
      localTextView.setText((CharSequence)localSpannableStringBuilder);
      localTextView = paramDeliveryOrderViewHolder.callOwnerOrderView;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCallOwnerOrder");
      // LinkMovementMethod makes the TextView deliver taps to clickable spans in its text. Without
      // it, the span's handler would not run.
      localTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    else
    {
      localTextView = paramDeliveryOrderViewHolder.callOwnerOrderView;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCallOwnerOrder");
      UiExtensionsKt.hide((View)localTextView);
    }
    // The connector dots and the destination and customer blocks are made visible in both layouts.
    View localView = paramDeliveryOrderViewHolder.line0View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot0");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.line1View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot1");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.line2View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot2");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.destinationAddressView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.viewDestinationAddress");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.customerView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.viewCustomer");
    UiExtensionsKt.show(localView);
    // Only the dropoff layout shows the distance and guide-line views. bindPickupInfo leaves them
    // as an earlier bind set them.
    localTextView = paramDeliveryOrderViewHolder.distanceView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvDistance");
    UiExtensionsKt.show((View)localTextView);
    localTextView = paramDeliveryOrderViewHolder.guideLineDistanceView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvGuideLineDistance");
    UiExtensionsKt.show((View)localTextView);
  }
  
  /**
   * Pickup layout, mirroring bindDropoffInfo: the top row shows the customer, the bottom row shows
   * the merchant, and the two call labels swap. setContactListeners wires taps to match this
   * arrangement.
   */
  @SuppressLint("SetTextI18n")
  public final void bindPickupInfo(DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    TextView localTextView = paramDeliveryOrderViewHolder.addressView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvEateryAddress");
    Object localObject = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localObject, "customerAddress");
    localObject = ((ShippingAddressModel)localObject).getAddress();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "customerAddress.address");
    localTextView.setText((CharSequence)buildAddressText((String)localObject, Float.valueOf(order.getDistanceFromShipperToSource())));
    localTextView = paramDeliveryOrderViewHolder.eateryNameView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvEateryName");
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(Resources.getString(R.string.item_orderInfo_customer_name));
    ((StringBuilder)localObject).append(" ");
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ((StringBuilder)localObject).append(localShippingAddressModel.getName());
    localTextView.setText((CharSequence)((StringBuilder)localObject).toString());
    localTextView = paramDeliveryOrderViewHolder.deliveryAddressView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCustomerAddress");
    localObject = eateryAddress;
    Intrinsics.checkExpressionValueIsNotNull(localObject, "eateryAddress");
    // The merchant address goes through the tips helper with the whole order.
    localTextView.setText((CharSequence)buildDistanceText((String)localObject, order));
    localTextView = paramDeliveryOrderViewHolder.customerNameView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCustomerName");
    localObject = new StringBuilder();
    ((StringBuilder)localObject).append(Resources.getString(R.string.lozat_item_orderInfo_shop_name));
    ((StringBuilder)localObject).append(" ");
    localShippingAddressModel = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "merchantAddress");
    ((StringBuilder)localObject).append(localShippingAddressModel.getName());
    localTextView.setText((CharSequence)((StringBuilder)localObject).toString());
    // callCustomerView is labelled for the eatery and callShopTextView for the customer.
    // setContactListeners sends them to the merchant and customer phone numbers in the same way.
    paramDeliveryOrderViewHolder.callCustomerView.setText(R.string.item_checkIn_callEatery);
    paramDeliveryOrderViewHolder.callShopTextView.setText(R.string.item_checkIn_callCustomer);
    localTextView = paramDeliveryOrderViewHolder.callOwnerOrderView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvCallOwnerOrder");
    // In the pickup layout the owner-contact line is always hidden, whatever isRecipientChanged
    // returns.
    UiExtensionsKt.hide((View)localTextView);
    View localView = paramDeliveryOrderViewHolder.line0View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot0");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.line1View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot1");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.line2View;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vLineDot2");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.destinationAddressView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.viewDestinationAddress");
    UiExtensionsKt.show(localView);
    localView = paramDeliveryOrderViewHolder.customerView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.viewCustomer");
    UiExtensionsKt.show(localView);
  }
  
  /**
   * Runs refreshOrder, which is empty in this class, then makes both call views visible.
   */
  public void hideCallViews(DeliveryOrderViewHolder paramDeliveryOrderViewHolder, OrderModel paramOrderModel)
  {
    refreshOrder();
    TextView localTextView = paramDeliveryOrderViewHolder.callCustomerView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.vwCallCustomer");
    UiExtensionsKt.show((View)localTextView);
    View localView = paramDeliveryOrderViewHolder.callShopView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vwCallEatery");
    UiExtensionsKt.show(localView);
  }
  
  /**
   * Pickup-layout taps: callCustomerView passes the merchant phone to onNoteChanged,
   * callShopTextView passes the customer phone to onPhoneChanged, addressView chooses the customer
   * address and deliveryAddressView chooses the merchant address. Each address tap sets the
   * show-direction-tips preference to true after onAddressChosen returns. Calling
   * setOnClickListener replaces any listener an earlier call put on the same view.
   */
  public final void setContactListeners(final ShippingCallback paramShippingCallback, DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    paramDeliveryOrderViewHolder.callCustomerView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ShippingCallback localShippingCallback = paramShippingCallback;
        // Addresses are read through the static accessors when tapped, not when the listener is
        // installed.
        ShippingAddressModel localShippingAddressModel = OrderInfoPresenter.accessMerchantAddress(OrderInfoPresenter.this);
        Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "merchantAddress");
        localShippingCallback.onNoteChanged(localShippingAddressModel.getPhoneNumber());
      }
    });
    paramDeliveryOrderViewHolder.callShopTextView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ShippingCallback localShippingCallback = paramShippingCallback;
        ShippingAddressModel localShippingAddressModel = OrderInfoPresenter.accessCustomerAddress(OrderInfoPresenter.this);
        Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
        localShippingCallback.onPhoneChanged(localShippingAddressModel.getPhoneNumber());
      }
    });
    paramDeliveryOrderViewHolder.addressView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        paramShippingCallback.onAddressChosen(OrderInfoPresenter.accessCustomerAddress(OrderInfoPresenter.this));
        Object localObject = LoshipPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(localObject, "LoshipPreferences.getInstance()");
        ((LoshipPreferences)localObject).setShowDirectionTips(true);
      }
    });
    paramDeliveryOrderViewHolder.deliveryAddressView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        paramShippingCallback.onAddressChosen(OrderInfoPresenter.accessMerchantAddress(OrderInfoPresenter.this));
        Object localObject = LoshipPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(localObject, "LoshipPreferences.getInstance()");
        ((LoshipPreferences)localObject).setShowDirectionTips(true);
      }
    });
  }
  
  /**
   * Dropoff-layout taps, mirroring setContactListeners: callCustomerView passes the customer phone
   * to onPhoneChanged and callShopTextView passes the merchant phone to onNoteChanged. addressView
   * chooses the merchant address and deliveryAddressView the customer address, matching what
   * bindDropoffInfo displays.
   */
  public final void setCustomerContactListeners(final ShippingCallback paramShippingCallback, DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    paramDeliveryOrderViewHolder.callCustomerView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ShippingCallback localShippingCallback = paramShippingCallback;
        ShippingAddressModel localShippingAddressModel = OrderInfoPresenter.accessCustomerAddress(OrderInfoPresenter.this);
        Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
        localShippingCallback.onPhoneChanged(localShippingAddressModel.getPhoneNumber());
      }
    });
    paramDeliveryOrderViewHolder.callShopTextView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ShippingCallback localShippingCallback = paramShippingCallback;
        ShippingAddressModel localShippingAddressModel = OrderInfoPresenter.accessMerchantAddress(OrderInfoPresenter.this);
        Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "merchantAddress");
        localShippingCallback.onNoteChanged(localShippingAddressModel.getPhoneNumber());
      }
    });
    paramDeliveryOrderViewHolder.addressView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        paramShippingCallback.onAddressChosen(OrderInfoPresenter.accessMerchantAddress(OrderInfoPresenter.this));
        Object localObject = LoshipPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(localObject, "LoshipPreferences.getInstance()");
        ((LoshipPreferences)localObject).setShowDirectionTips(true);
      }
    });
    paramDeliveryOrderViewHolder.deliveryAddressView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        paramShippingCallback.onAddressChosen(OrderInfoPresenter.accessCustomerAddress(OrderInfoPresenter.this));
        Object localObject = LoshipPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(localObject, "LoshipPreferences.getInstance()");
        ((LoshipPreferences)localObject).setShowDirectionTips(true);
      }
    });
  }
  
  /**
   * Shows the Lozat navigation button and hides the regular one. updateNavigationButtons does the
   * reverse, so whichever runs last decides the visible button.
   */
  public final void showLozatNavigation()
  {
    TextView localTextView = viewHolder.navigationLozatView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.btnNavigationLozat");
    UiExtensionsKt.show((View)localTextView);
    localTextView = viewHolder.navigationView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.btnNavigation");
    UiExtensionsKt.hide((View)localTextView);
  }
  
  public final void updateNavigationButtons()
  {
    TextView localTextView = viewHolder.navigationLozatView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.btnNavigationLozat");
    UiExtensionsKt.hide((View)localTextView);
    localTextView = viewHolder.navigationView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.btnNavigation");
    UiExtensionsKt.show((View)localTextView);
  }
  
  /**
   * Cancel and return render identically. resetViews and initViews run the helper's hideIncome and
   * hideCallButtons, then initAddresses rebinds the call buttons before the pickup layout and
   * regular navigation are applied. bindIncome is not called, and no listener method runs, so taps
   * keep the listeners an earlier state installed.
   */
  @Override
  public void showCancel()
  {
    resetViews(viewHolder);
    initViews(viewHolder);
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ShippingAddressModel localMerchantAddress = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localMerchantAddress, "merchantAddress");
    DeliveryOrderViewHolder localDeliveryOrderViewHolder = viewHolder;
    ShippingCallback localShippingCallback = listener;
    initAddresses(localShippingAddressModel, localMerchantAddress, localDeliveryOrderViewHolder, localShippingCallback);
    bindPickupInfo(viewHolder);
    updateNavigationButtons();
  }
  
  /**
   * Dropoff layout with customer listeners, then the eatery call view is removed and doneAt goes
   * to the helper's showCallCustomerIfRecent. initAddresses runs after both, so the call-button
   * binding comes last.
   */
  @Override
  public void showDone()
  {
    bindIncome(viewHolder, order);
    bindDropoffInfo(viewHolder);
    setCustomerContactListeners(listener, viewHolder);
    View localView = viewHolder.callShopView;
    Intrinsics.checkExpressionValueIsNotNull(localView, "viewHolder.vwCallEatery");
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    localView.setVisibility(View.GONE);
    setLastUpdate(order.getDoneAt(), viewHolder);
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ShippingAddressModel localMerchantAddress = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localMerchantAddress, "merchantAddress");
    DeliveryOrderViewHolder localDeliveryOrderViewHolder = viewHolder;
    ShippingCallback localShippingCallback = listener;
    initAddresses(localShippingAddressModel, localMerchantAddress, localDeliveryOrderViewHolder, localShippingCallback);
    updateNavigationButtons();
  }
  
  /**
   * The same steps as refreshAll plus initAddresses, or as refreshWithNewAddress plus
   * setCustomerContactListeners.
   */
  @Override
  public void showDelivering()
  {
    bindIncome(viewHolder, order);
    bindDropoffInfo(viewHolder);
    setCustomerContactListeners(listener, viewHolder);
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ShippingAddressModel localMerchantAddress = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localMerchantAddress, "merchantAddress");
    DeliveryOrderViewHolder localDeliveryOrderViewHolder = viewHolder;
    ShippingCallback localShippingCallback = listener;
    initAddresses(localShippingAddressModel, localMerchantAddress, localDeliveryOrderViewHolder, localShippingCallback);
    // resetActions runs after the call buttons are bound, with this presenter, the holder and the
    // order.
    BaseOrderActions.OrderItemHelper.resetActions((BaseOrderActions)this, viewHolder, order);
    updateNavigationButtons();
  }
  
  /**
   * Joins four parts with single spaces: the ship-money label, the earned shipping fee formatted
   * by DimensionUtils.formatNumber, the currency unit and the two-way-fee text. It then sets the
   * line VISIBLE in case an earlier state hid it.
   */
  public void bindIncome(DeliveryOrderViewHolder paramDeliveryOrderViewHolder, OrderModel paramOrderModel)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(Resources.getString(R.string.item_short_order_info_ship_money));
    localStringBuilder.append(" ");
    localStringBuilder.append(DimensionUtils.formatNumber(paramOrderModel.getEarnedShippingFee()));
    localStringBuilder.append(" ");
    localStringBuilder.append(Resources.getString(R.string.general_currency_unit));
    localStringBuilder.append(" ");
    localStringBuilder.append(Resources.getString(R.string.fee_two_ways));
    TextView localTextView = paramDeliveryOrderViewHolder.incomeView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvIncome");
    localTextView.setText((CharSequence)localStringBuilder);
    localTextView = paramDeliveryOrderViewHolder.incomeView;
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "viewHolder.tvIncome");
    localTextView.setVisibility(View.VISIBLE);
  }
  
  /**
   * Pickup layout with pickup listeners, both call views shown and regular navigation.
   */
  @Override
  public void showOrdered()
  {
    bindIncome(viewHolder, order);
    bindPickupInfo(viewHolder);
    setContactListeners(listener, viewHolder);
    hideCallViews(viewHolder, order);
    updateNavigationButtons();
  }
  
  /**
   * The same as showOrdered, except that showLozatNavigation runs after updateNavigationButtons,
   * so the Lozat button ends up visible and the regular one hidden. Swapping these two calls would
   * reverse that.
   */
  @Override
  public void showPurchasing()
  {
    bindIncome(viewHolder, order);
    bindPickupInfo(viewHolder);
    setContactListeners(listener, viewHolder);
    hideCallViews(viewHolder, order);
    updateNavigationButtons();
    showLozatNavigation();
  }
  
  @Override
  public void showReturn()
  {
    resetViews(viewHolder);
    initViews(viewHolder);
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ShippingAddressModel localMerchantAddress = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localMerchantAddress, "merchantAddress");
    DeliveryOrderViewHolder localDeliveryOrderViewHolder = viewHolder;
    ShippingCallback localShippingCallback = listener;
    initAddresses(localShippingAddressModel, localMerchantAddress, localDeliveryOrderViewHolder, localShippingCallback);
    bindPickupInfo(viewHolder);
    updateNavigationButtons();
  }
  
  /**
   * initViews runs the helper's hideCallButtons after bindPickupInfo has set the call labels. No
   * updateNavigationButtons call follows, so Lozat navigation ends up visible.
   */
  @Override
  public void showAssigning()
  {
    bindIncome(viewHolder, order);
    bindPickupInfo(viewHolder);
    initViews(viewHolder);
    setContactListeners(listener, viewHolder);
    showLozatNavigation();
  }
  
  public final ShippingCallback getListener()
  {
    return listener;
  }
  
  public final OrderModel getOrder()
  {
    return order;
  }
  
  /**
   * Null-checks all four arguments, then hands them to the helper's bindCallButtons along with
   * this presenter. Apart from the constructor, it is called by showCancel, showDone,
   * showDelivering, showReturn and refreshWithNewAddress.
   */
  public void initAddresses(ShippingAddressModel paramShippingAddressModel, ShippingAddressModel paramShippingAddressModel1, DeliveryOrderViewHolder paramDeliveryOrderViewHolder, ShippingCallback paramShippingCallback)
  {
    Intrinsics.checkParameterIsNotNull(paramShippingAddressModel, "customerAddress");
    Intrinsics.checkParameterIsNotNull(paramShippingAddressModel1, "merchantAddress");
    Intrinsics.checkParameterIsNotNull(paramDeliveryOrderViewHolder, "viewHolder");
    Intrinsics.checkParameterIsNotNull(paramShippingCallback, "mListener");
    BaseOrderActions.OrderItemHelper.bindCallButtons((BaseOrderActions)this, paramShippingAddressModel, paramShippingAddressModel1, paramDeliveryOrderViewHolder, paramShippingCallback);
  }
  
  /**
   * Within this class only the constructor calls it. It binds the navigation button through the
   * helper.
   */
  public void initState(ShippingCallback paramShippingCallback, OrderModel paramOrderModel, DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    Intrinsics.checkParameterIsNotNull(paramShippingCallback, "mListener");
    Intrinsics.checkParameterIsNotNull(paramOrderModel, "mOrder");
    Intrinsics.checkParameterIsNotNull(paramDeliveryOrderViewHolder, "viewHolder");
    BaseOrderActions.OrderItemHelper.bindNavigationButton((BaseOrderActions)this, paramShippingCallback, paramOrderModel, paramDeliveryOrderViewHolder);
  }
  
  /**
   * Null-checks the holder and runs the helper's hideCallButtons. showCancel, showReturn and
   * showAssigning call it.
   */
  public void initViews(DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    Intrinsics.checkParameterIsNotNull(paramDeliveryOrderViewHolder, "viewHolder");
    BaseOrderActions.OrderItemHelper.hideCallButtons((BaseOrderActions)this, paramDeliveryOrderViewHolder);
  }
  
  /**
   * Re-renders the dropoff layout with its listeners, but does not rebind the call buttons through
   * initAddresses.
   */
  public void refreshAll()
  {
    bindIncome(viewHolder, order);
    bindDropoffInfo(viewHolder);
    setCustomerContactListeners(listener, viewHolder);
    BaseOrderActions.OrderItemHelper.resetActions((BaseOrderActions)this, viewHolder, order);
    updateNavigationButtons();
  }
  
  /**
   * Empty here, so hideCallViews only changes visibility.
   */
  @Override
  public void refreshOrder() {}
  
  /**
   * Like showDelivering without setCustomerContactListeners, so it relies on listeners already
   * installed. The cached fields are reused, so the merchant address line still shows the text
   * read in the constructor.
   */
  public void refreshWithNewAddress()
  {
    bindIncome(viewHolder, order);
    bindDropoffInfo(viewHolder);
    ShippingAddressModel localShippingAddressModel = customerAddress;
    Intrinsics.checkExpressionValueIsNotNull(localShippingAddressModel, "customerAddress");
    ShippingAddressModel localMerchantAddress = merchantAddress;
    Intrinsics.checkExpressionValueIsNotNull(localMerchantAddress, "merchantAddress");
    DeliveryOrderViewHolder localDeliveryOrderViewHolder = viewHolder;
    ShippingCallback localShippingCallback = listener;
    initAddresses(localShippingAddressModel, localMerchantAddress, localDeliveryOrderViewHolder, localShippingCallback);
    BaseOrderActions.OrderItemHelper.resetActions((BaseOrderActions)this, viewHolder, order);
    updateNavigationButtons();
  }
  
  /**
   * Hides the income line through the helper. A later bindIncome makes it visible again.
   */
  public void resetViews(DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    Intrinsics.checkParameterIsNotNull(paramDeliveryOrderViewHolder, "viewHolder");
    BaseOrderActions.OrderItemHelper.hideIncome((BaseOrderActions)this, paramDeliveryOrderViewHolder);
  }
  
  /**
   * Only the holder is null-checked; the time string is passed to the helper as given.
   */
  public void setLastUpdate(String paramString, DeliveryOrderViewHolder paramDeliveryOrderViewHolder)
  {
    Intrinsics.checkParameterIsNotNull(paramDeliveryOrderViewHolder, "viewHolder");
    BaseOrderActions.OrderItemHelper.showCallCustomerIfRecent((BaseOrderActions)this, paramString, paramDeliveryOrderViewHolder);
  }
  
  /**
   * Address-plus-distance text for the top row. The distance is boxed and is not null-checked
   * here.
   */
  public SpannableStringBuilder buildAddressText(String paramString, Float paramFloat)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "address");
    return BaseOrderActions.OrderItemHelper.buildAddressWithDistance((BaseOrderActions)this, paramString, paramFloat);
  }
  
  /**
   * Address text built by the helper from the whole order, used for the bottom row in both
   * layouts.
   */
  public SpannableStringBuilder buildDistanceText(String paramString, OrderModel paramOrderModel)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "address");
    Intrinsics.checkParameterIsNotNull(paramOrderModel, "order");
    return BaseOrderActions.OrderItemHelper.buildAddressWithTips((BaseOrderActions)this, paramString, paramOrderModel);
  }
}
