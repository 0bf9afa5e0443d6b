/*
 * Declares the single refreshOrder action for order screens and gathers static helpers that wire a
 * DeliveryOrderViewHolder to a ShippingCallback. Each helper takes the implementing view as its
 * first argument, and only resetActions calls back into it. The bind methods install click
 * handlers that forward phone numbers and addresses to the callback. Both navigation buttons route
 * through refreshOrderAddress to applyMerchantAddress, which rewrites the order's eatery address
 * in place before reporting it. The remaining helpers toggle the call, income and navigation views
 * and build address text followed by a gray direction-tip line.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AddressModel;
import lozi.loship_driver.model.EateryModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.viewmodel.EateryViewModel;

/**
 * Implementations supply refreshOrder, which resetActions invokes before showing the call buttons
 * again.
 */
public interface BaseOrderActions extends BaseViewContract {
    void refreshOrder();

    /**
     * Every method here is static and the class has no fields, so the views, order and callback
     * passed in carry all the state.
     */
    public static final class OrderItemHelper {
        /**
         * Mutates mOrder: the eatery address text, latitude and longitude are overwritten with the
         * merchant navigation address, so later reads of mOrder.getEatery() see the navigation
         * values. The eatery must be non-null with a non-null address, and this is checked before
         * each write.
         */
        public static void applyMerchantAddress(final BaseOrderActions baseInterface, final ShippingCallback listener, final OrderModel mOrder) {
            ShippingAddressModel merchantAddressForNavigation = mOrder.getMerchantShippingAddressForNavigation();
            EateryModel eatery = mOrder.getEatery();
            Intrinsics.checkNotNullExpressionValue(eatery, "mOrder.eatery");
            AddressModel address = eatery.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "mOrder.eatery.address");
            address.setFull(merchantAddressForNavigation.getAddress());
            EateryModel eatery2 = mOrder.getEatery();
            Intrinsics.checkNotNullExpressionValue(eatery2, "mOrder.eatery");
            AddressModel address2 = eatery2.getAddress();
            Intrinsics.checkNotNullExpressionValue(address2, "mOrder.eatery.address");
            Intrinsics.checkNotNullExpressionValue(merchantAddressForNavigation, "merchantAddressForNavigation");
            address2.setLat(merchantAddressForNavigation.getLatitude());
            EateryModel eatery3 = mOrder.getEatery();
            Intrinsics.checkNotNullExpressionValue(eatery3, "mOrder.eatery");
            AddressModel address3 = eatery3.getAddress();
            Intrinsics.checkNotNullExpressionValue(address3, "mOrder.eatery.address");
            address3.setLon(merchantAddressForNavigation.getLongitude());
            // Only for the "loads" service does the eatery also take the destination eatery's
            // shipping direction, and the destination eatery must then be non-null.
            if (Intrinsics.areEqual(mOrder.getServiceName(), "loads")) {
                EateryModel eatery4 = mOrder.getEatery();
                Intrinsics.checkNotNullExpressionValue(eatery4, "mOrder.eatery");
                EateryModel destinationEatery = mOrder.getDestinationEatery();
                Intrinsics.checkNotNullExpressionValue(destinationEatery, "mOrder.destinationEatery");
                eatery4.setShippingDirection(destinationEatery.getShippingDirection());
            }
            // The view model is bound after all the writes above, so the callback receives the
            // updated eatery.
            EateryViewModel eateryViewModel = new EateryViewModel();
            eateryViewModel.bindModel(mOrder.getEatery());
            listener.onEateryChosen(eateryViewModel);
        }

        /**
         * Installs four click handlers. The address objects are captured at bind time, so a
         * different order needs a fresh bind. Each address tap notifies the listener first and
         * then sets the direction-tips preference to true.
         */
        public static void bindCallButtons(BaseOrderActions baseInterface, final ShippingAddressModel customerAddress, final ShippingAddressModel merchantAddress, DeliveryOrderViewHolder viewHolder, final ShippingCallback listener) {
            Intrinsics.checkNotNullParameter(customerAddress, "customerAddress");
            Intrinsics.checkNotNullParameter(merchantAddress, "merchantAddress");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(listener, "mListener");
            viewHolder.callCustomerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The customer's phone number is read when the button is tapped, not when it
                    // is bound.
                    listener.onPhoneChanged(customerAddress.getPhoneNumber());
                }
            });
            viewHolder.callShopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onNoteChanged(merchantAddress.getPhoneNumber());
                }
            });
            viewHolder.addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onAddressChosen(merchantAddress);
                    LoshipPreferences loshipPreferencesRequireInstance = LoshipPreferences.requireInstance();
                    Intrinsics.checkNotNullExpressionValue(loshipPreferencesRequireInstance, "LoshipPreferences.getInstance()");
                    loshipPreferencesRequireInstance.setShowDirectionTips(true);
                }
            });
            viewHolder.deliveryAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Same flow as the merchant address tap, but with the customer address.
                    listener.onAddressChosen(customerAddress);
                    LoshipPreferences loshipPreferencesRequireInstance = LoshipPreferences.requireInstance();
                    Intrinsics.checkNotNullExpressionValue(loshipPreferencesRequireInstance, "LoshipPreferences.getInstance()");
                    loshipPreferencesRequireInstance.setShowDirectionTips(true);
                }
            });
        }

        /**
         * Both navigation views share one action, so a tap on either re-applies the merchant
         * address and reports the eatery again. navigationLozatView goes through the
         * setOnClickAction extension, while navigationView uses a plain listener.
         */
        public static void bindNavigationButton(final BaseOrderActions baseInterface, final ShippingCallback listener, final OrderModel mOrder, DeliveryOrderViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(listener, "mListener");
            Intrinsics.checkNotNullParameter(mOrder, "mOrder");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            UiExtensionsKt.setOnClickAction(viewHolder.navigationLozatView, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    refreshOrderAddress(baseInterface, listener, mOrder);
                    return Unit.INSTANCE;
                }
            });
            viewHolder.navigationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    refreshOrderAddress(baseInterface, listener, mOrder);
                }
            });
        }

        /**
         * Uses GONE, so the buttons give up their layout space; resetActions makes them visible
         * again.
         */
        public static void hideCallButtons(BaseOrderActions baseInterface, DeliveryOrderViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            TextView textView = viewHolder.callCustomerView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.vwCallCustomer");
            textView.setVisibility(View.GONE);
            View callShopView = viewHolder.callShopView;
            Intrinsics.checkNotNullExpressionValue(callShopView, "viewHolder.vwCallEatery");
            callShopView.setVisibility(View.GONE);
        }

        /**
         * Clears the text as well as hiding the view, so no earlier amount stays in the view while
         * it is hidden.
         */
        public static void hideIncome(BaseOrderActions baseInterface, DeliveryOrderViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            TextView textView = viewHolder.incomeView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.tvIncome");
            textView.setText("");
            TextView textView2 = viewHolder.incomeView;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.tvIncome");
            textView2.setVisibility(View.GONE);
        }

        /**
         * Only the lozat navigation view is hidden; navigationView is left as it is.
         */
        public static void hideNavigationButton(BaseOrderActions baseInterface, DeliveryOrderViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            TextView textView = viewHolder.navigationLozatView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.btnNavigationLozat");
            UiExtensionsKt.hide(textView);
        }

        /**
         * Returns the address followed by a second gray 14sp line holding an optional distance
         * prefix and then the direction tip. A null, zero or negative distance drops the prefix
         * and leaves only the tip.
         */
        public static SpannableStringBuilder buildAddressWithDistance(BaseOrderActions baseInterface, String address, Float distance) {
            Intrinsics.checkNotNullParameter(address, "address");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(address);
            // For a distance of 2.5 the prefix is the distance label, a space, 2.5 as formatted by
            // DimensionUtils.formatDistance, a space, the unit label and a trailing " - ".
            String str = (distance == null || distance.floatValue() <= 0.0) ? "" : AppResources2.getString(R.string.item_orderInfo_distance) + ' ' + DimensionUtils.formatDistance(distance.floatValue()) + ' ' + AppResources2.getString(R.string.general_unit_distance) + " - ";
            // The formatter wraps the same builder that is returned, and apply() runs last, after
            // color, size, style and text are set.
            SpannableFormatter spannableFormatterOf = SpannableFormatter.of(spannableStringBuilder);
            spannableFormatterOf.setColor(AppResources2.getColor(R.color.gray_9b));
            spannableFormatterOf.setSize(DimensionUtils.spToPx(14.0f));
            spannableFormatterOf.setStyle(TextStyles.defaultStyle);
            spannableFormatterOf.setText('\n' + str + AppResources2.getString(R.string.item_orderInfo_directionTips));
            spannableFormatterOf.apply();
            return spannableStringBuilder;
        }

        /**
         * Asks the view to refresh the order first, then makes both call buttons visible again,
         * undoing hideCallButtons.
         */
        public static void resetActions(BaseOrderActions baseInterface, DeliveryOrderViewHolder viewHolder, OrderModel order) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(order, "order");
            baseInterface.refreshOrder();
            TextView textView = viewHolder.callCustomerView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.vwCallCustomer");
            UiExtensionsKt.show(textView);
            View callShopView = viewHolder.callShopView;
            Intrinsics.checkNotNullExpressionValue(callShopView, "viewHolder.vwCallEatery");
            UiExtensionsKt.show(callShopView);
        }

        /** Shows the call-customer button only within ten minutes of the given time. */
        public static void showCallCustomerIfRecent(BaseOrderActions baseInterface, String timestamp, DeliveryOrderViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // A null timestamp leaves both call buttons as they were.
            if (timestamp != null) {
                // Whenever a timestamp is given, the shop call button is hidden regardless of its
                // age.
                View callShopView = viewHolder.callShopView;
                Intrinsics.checkNotNullExpressionValue(callShopView, "viewHolder.vwCallEatery");
                callShopView.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
                Date date = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(date, "currentDate");
                // 600000 ms is ten minutes. A timestamp 9 minutes old gives 540000, so the
                // customer button shows; at 10 minutes or more it is hidden. A timestamp in the
                // future gives a negative difference and also shows the button.
                if (date.getTime() - DateUtils.parseIsoMillis(timestamp) < 600000) {
                    TextView textView2 = viewHolder.callCustomerView;
                    Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.vwCallCustomer");
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    TextView textView3 = viewHolder.callCustomerView;
                    Intrinsics.checkNotNullExpressionValue(textView3, "viewHolder.vwCallCustomer");
                    textView3.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Builds "label amount currency" with single spaces, taking the amount from
         * DimensionUtils.formatMoney of the earned shipping fee, then shows the view.
         */
        public static void showIncome(BaseOrderActions baseInterface, DeliveryOrderViewHolder viewHolder, OrderModel order) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(order, "order");
            StringBuilder sb = new StringBuilder();
            sb.append(AppResources2.getString(R.string.item_short_order_info_ship_money));
            sb.append(' ');
            sb.append(DimensionUtils.formatMoney(order.getEarnedShippingFee()));
            sb.append(' ');
            sb.append(AppResources2.getString(R.string.general_currency_unit));
            TextView textView = viewHolder.incomeView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.tvIncome");
            textView.setText(sb);
            TextView textView2 = viewHolder.incomeView;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.tvIncome");
            textView2.setVisibility(View.VISIBLE);
        }

        /**
         * Hand-delivery orders get an empty styled suffix, so only the address shows. All other
         * orders get the direction tip on a new line in gray 14sp.
         */
        public static SpannableStringBuilder buildAddressWithTips(BaseOrderActions baseInterface, String address, OrderModel order) {
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(order, "order");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(address);
            if (order.isHandDelivery()) {
                SpannableFormatter spannableFormatterOf = SpannableFormatter.of(spannableStringBuilder);
                spannableFormatterOf.setColor(AppResources2.getColor(R.color.gray_9b));
                spannableFormatterOf.setSize(DimensionUtils.spToPx(14.0f));
                spannableFormatterOf.setStyle(TextStyles.defaultStyle);
                spannableFormatterOf.setText("");
                spannableFormatterOf.apply();
            } else {
                SpannableFormatter spannableFormatterOf2 = SpannableFormatter.of(spannableStringBuilder);
                spannableFormatterOf2.setColor(AppResources2.getColor(R.color.gray_9b));
                spannableFormatterOf2.setSize(DimensionUtils.spToPx(14.0f));
                spannableFormatterOf2.setStyle(TextStyles.defaultStyle);
                spannableFormatterOf2.setText('\n' + AppResources2.getString(R.string.item_orderInfo_directionTips));
                spannableFormatterOf2.apply();
            }
            return spannableStringBuilder;
        }

        /**
         * Same styling and tip as buildAddressWithTips gives non-hand-delivery orders, but without
         * needing an order.
         */
        public static SpannableStringBuilder buildAddressWithDirectionTip(BaseOrderActions baseInterface, String address) {
            Intrinsics.checkNotNullParameter(address, "address");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(address);
            SpannableFormatter spannableFormatterOf = SpannableFormatter.of(spannableStringBuilder);
            spannableFormatterOf.setColor(AppResources2.getColor(R.color.gray_9b));
            spannableFormatterOf.setSize(DimensionUtils.spToPx(14.0f));
            spannableFormatterOf.setStyle(TextStyles.defaultStyle);
            spannableFormatterOf.setText('\n' + AppResources2.getString(R.string.item_orderInfo_directionTips));
            spannableFormatterOf.apply();
            return spannableStringBuilder;
        }

        /**
         * Single entry point used by both navigation handlers; it does nothing beyond calling
         * applyMerchantAddress.
         */
        public static void refreshOrderAddress(BaseOrderActions baseInterface, ShippingCallback listener, OrderModel mOrder) {
            applyMerchantAddress(baseInterface, listener, mOrder);
        }
    }
}
