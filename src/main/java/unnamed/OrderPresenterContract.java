/*
 * Declares the order-screen operations as abstract methods and adds default methods that each
 * forward to exactly one of them, often two defaults to the same target. An implementation
 * supplies only the abstract methods, and the screens may call either name. Changing an abstract
 * method's parameters changes every default that forwards to it.
 */
package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * Presenter of the order screens (Orders tab and stand-by list): duty check-in, the assigned
 * orders and every status change on them. OrderListPresenter2 implements it; the screens call some
 * actions under their own names, which the defaults below hand to the implementation.
 */
public interface OrderPresenterContract extends Presenter {

    void refreshOrders();

    void checkInOut(boolean isCheckIn);

    void loadShipperStatus();

    /**
     * Also reached through onOrderSelected and completeOrder.
     */
    void selectOrder(OrderModel order);

    void showOrderInfo(OrderModel order);

    void onCallCustomer(String phone, OrderModel order);

    /**
     * Also reached through confirmBuy, which passes its price and photo in these two positions.
     */
    void deliverOrder(double distance, String note);

    void refreshCallingOrders();

    void cancelRefresh();

    void stopRefresh();

    /**
     * Also reached through showInfo and onOrderInfo.
     */
    void markOrderDone(String orderCode);

    void unusedAction();

    void callPhone(String phone);

    void callPhoneWithCode(String phone, String code);

    /**
     * Also reached through showWarning and onOrderAcknowledged.
     */
    void checkOrderTimeout(String orderCode);

    void cancelOrder(String orderCode, String cancelReason);

    /**
     * Also reached through showError and onOrderError.
     */
    void rejectOrder(String orderCode);

    /**
     * Also reached through acceptOrder and onOrderClicked.
     */
    void startPurchasing(String orderCode);

    void deliverOrderWithImage(String orderCode, String imageName);

    void cancelOrderForOtherReason(String orderCode, String cancelReason);

    void cancelOrderAtEatery(String orderCode, String cancelReason, String eateryPhoto);

    void sendPhoneContribution(String phone);

    void sendPhotoContribution(String url);

    void onRefreshed();

    /**
     * Also reached through updateOrder and removeOrder, so removal takes the same path as any
     * change.
     */
    void onOrderChanged(OrderModel order);

    /**
     * Also reached through showOrderItems.
     */
    void onOrderAdded(OrderModel order);

    /** Refreshes the list whenever a push announces a newly assigned order. */
    void observeOrderReceived();

    /** Shows the rate-the-app prompt when the app asks for it. */
    void observeEvents();

    /** Keeps the unseen notification count on the action bar. */
    void observeCount();

    /** Counts the orders waiting in stand-by time. */
    void refreshOrderList();

    void loadShipperInfo();

    void hideRatingItem();

    void onPermissionGranted();

    // The actions under the names the screens call them by.

    /** Accepting an assigned order starts its purchasing. */
    default void acceptOrder(String orderCode) {
        startPurchasing(orderCode);
    }

    default void onOrderClicked(String orderCode) {
        startPurchasing(orderCode);
    }

    /**
     * Forwards to rejectOrder, not to any display method, whatever the name suggests.
     */
    default void showError(String orderCode) {
        rejectOrder(orderCode);
    }

    default void onOrderError(String orderCode) {
        rejectOrder(orderCode);
    }

    default void showWarning(String orderCode) {
        checkOrderTimeout(orderCode);
    }

    default void onOrderAcknowledged(String orderCode) {
        checkOrderTimeout(orderCode);
    }

    default void showInfo(String orderCode) {
        markOrderDone(orderCode);
    }

    default void onOrderInfo(String orderCode) {
        markOrderDone(orderCode);
    }

    default void checkIn(boolean isCheckIn) {
        checkInOut(isCheckIn);
    }

    /**
     * refresh and loadOrders both reload the whole list through refreshOrders.
     */
    default void refresh() {
        refreshOrders();
    }

    default void loadOrders() {
        refreshOrders();
    }

    /**
     * contactPhone and verifyPhone both dial with the code; dialPhoneNumbers and onPhoneAction
     * dial without one.
     */
    default void contactPhone(String phone, String code) {
        callPhoneWithCode(phone, code);
    }

    default void verifyPhone(String phone, String code) {
        callPhoneWithCode(phone, code);
    }

    default void dialPhoneNumbers(String phones) {
        callPhone(phones);
    }

    default void onPhoneAction(String phones) {
        callPhone(phones);
    }

    default void uploadOrderImage(String orderCode, String imageName) {
        deliverOrderWithImage(orderCode, imageName);
    }

    default void uploadPhoto(String orderCode, String imageName) {
        deliverOrderWithImage(orderCode, imageName);
    }

    default void confirmBuy(double price, String photo) {
        deliverOrder(price, photo);
    }

    /**
     * The two cancellations differ: cancelOrderWithReason goes to cancelOrderForOtherReason, while
     * reportOrder goes to cancelOrder.
     */
    default void cancelOrderWithReason(String orderCode, String reason) {
        cancelOrderForOtherReason(orderCode, reason);
    }

    default void reportOrder(String orderCode, String reason) {
        cancelOrder(orderCode, reason);
    }

    /**
     * Both photo variants pass reason and photo in the same order to cancelOrderAtEatery.
     */
    default void closeEateryOrder(String orderCode, String reason, String photo) {
        cancelOrderAtEatery(orderCode, reason, photo);
    }

    default void reportWithPhoto(String orderCode, String reason, String photo) {
        cancelOrderAtEatery(orderCode, reason, photo);
    }

    default void onOrderSelected(OrderModel order) {
        selectOrder(order);
    }

    default void completeOrder(OrderModel order) {
        selectOrder(order);
    }

    /**
     * showOrderDetail is the only alias of showOrderInfo.
     */
    default void showOrderDetail(OrderModel order) {
        showOrderInfo(order);
    }

    default void onStatusChanged(String phone, OrderModel order) {
        onCallCustomer(phone, order);
    }

    /**
     * Phone and photo contributions each have two names that end at the same method.
     */
    default void submitPhoneNumber(String phone) {
        sendPhoneContribution(phone);
    }

    default void onPhoneSelected(String phone) {
        sendPhoneContribution(phone);
    }

    default void submitPhotoUri(String url) {
        sendPhotoContribution(url);
    }

    default void onPhotoSelected(String url) {
        sendPhotoContribution(url);
    }

    /**
     * checkCallingOrders is the only alias of refreshCallingOrders.
     */
    default void checkCallingOrders() {
        refreshCallingOrders();
    }

    default void updateOrder(OrderModel order) {
        onOrderChanged(order);
    }

    default void removeOrder(OrderModel order) {
        onOrderChanged(order);
    }

    default void showOrderItems(OrderModel order) {
        onOrderAdded(order);
    }
}
