/*
 * Runs the driver's order list screen: `orders` holds the same orders, in the same sequence, as
 * the rows the view shows, so every index handed to `removeOrderAt` or `updateOrderAt` names the
 * same order in both. Status changes go through `MakeRequestChangeStatusFactory`, which either
 * reports `notFoundLocation` or returns a built request to `submitRequest`; that request then runs
 * through `updateOrderStatus`, whose per-action callback edits `orders` and the view together.
 * `mOrderSelected` and `contributeData` carry the chosen order and any eatery contribution from
 * selection to delivery. The `isAssigning` and `isCheckingInOut` flags drop repeated requests
 * while one is still in flight. All subscriptions are registered through `addSubscription`.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import lozi.loship_driver.R
import lozi.loship_driver.model.AppConfigModel
import lozi.loship_driver.model.EateryContribution
import lozi.loship_driver.model.OrderModel
import lozi.loship_driver.model.ShipperModelResponse
import lozi.loship_driver.model.defination.LoadingMode
import lozi.loship_driver.model.defination.OrderStatus
import lozi.loship_driver.model.events.Event
import lozi.loship_driver.model.events.OrderLineChangedEvent
import lozi.loship_driver.model.notification.CountUnseen
import lozi.loship_driver.model.request.UpdateStatus
import lozi.loship_driver.model.request.contribute.ContributeData
import lozi.loship_driver.model.request.order_update_status.MakeRequestChangeStatusFactory
import lozi.loship_driver.model.request.order_update_status.RequestUpdateOrderStatus
import lozi.loship_driver.model.response.BaseResponse
import retrofit2.HttpException

class OrderListPresenter2 constructor(view: BaseView2) :
    BasePresenter2<OrderView>(view), OrderPresenterContract {

    /**
     * Fetched from the singleton on first use, not when the presenter is built.
     */
    private val orderUseCase by lazy { OrderUseCase.getInstance() }
    private val profileUseCase by lazy { ProfileUseCase.getInstance() }

    /**
     * Set by `selectOrder` or `requiresExtraInfo`. `deliverOrder`, `sendPhoneContribution` and
     * `sendPhotoContribution` read it, and reading it before either has run throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mOrderSelected: OrderModel

    /**
     * Eatery contribution gathered by `sendPhoneContribution` or `sendPhotoContribution` and sent
     * with the next `whenDelivering`. `selectOrder` resets it so one order's contribution is not
     * sent with another.
     */
    private var contributeData: ContributeData? = null
    /**
     * Handed as it stands to the view when a check-in fails and when the shipper status is shown.
     */
    private var shipperState = 0
    /**
     * Parallel to the view's rows. A `LOAD` replaces the whole list with the response list; a
     * `LOAD_MORE` appends to it.
     */
    private var orders: MutableList<OrderModel> = ArrayList()
    /**
     * While true, `refreshOrders` shows a dialog instead of loading, and `removeExpiredOrders`
     * leaves the list alone.
     */
    private val isChangingStatus = false
    /**
     * True from `refreshOrders` until `loadOrders` succeeds or fails, so a second refresh during a
     * load is dropped.
     */
    private var isAssigning = false
    /**
     * True while a check-in/out request is in flight; both its success and its error handlers
     * clear it.
     */
    private var isCheckingInOut = false
    /**
     * Holds the per-order `CALLING`/`CALLED` flags keyed by order code, and is handed to the
     * request factory.
     */
    private val preferences = LoshipPreferences.requireInstance()

    // Drops assigning orders whose time to accept has run out.
    private fun removeExpiredOrders() {
        // There is nothing to sweep without orders or without a view whose rows must be removed
        // alongside.
        if (isChangingStatus || orders.isEmpty() || view == null) {
            return
        }
        var i = 0
        while (i < orders.size) {
            val order = orders[i]

            // `receivedTime` is in milliseconds (`updateOrderStatus` stamps it with
            // `currentTimeMillis`), so the allowance in seconds is scaled by 1000. Example:
            // received 70 s ago with 60 s allowed gives 70000 > 60000, so the order goes if it is
            // still `ASSIGNING`.
            if (System.currentTimeMillis() - order.receivedTime > order.remainingTimeCanReceive * 1000
                && order.status == OrderStatus.ASSIGNING
            ) {
                // The row and the list entry are removed at the same index, which keeps the two
                // aligned.
                view!!.removeOrderAt(i)
                orders.removeAt(i)
                // Cancels the coming increment, so the element that shifted into index `i` is
                // checked next instead of skipped.
                i--
            }
            i++
        }
    }

    /**
     * A null phone or order does nothing. A confirmed order that is not out for delivery is called
     * directly with its code. Every other case goes through `handleOrderContact`, which may first
     * warn that the recipient changed.
     */
    override fun onCallCustomer(phone: String?, order: OrderModel?) {
        if (phone == null) {
            return
        }
        if (order == null) {
            return
        }

        if (order.isConfirmed && order.status != OrderStatus.DELIVERYING) {
            //Goi dien truc tiep
            val code = order.code
            view!!.callCustomer(phone, code)
        } else {
            handleOrderContact(order, phone)
        }
    }

    /**
     * When `requiresExtraInfo` asks the view for a phone number or a direction photo, the detail
     * is not shown yet. `sendPhoneContribution` or `sendPhotoContribution` shows it once the
     * driver supplies the data.
     */
    override fun selectOrder(order: OrderModel) {
        contributeData = null
        if (requiresExtraInfo(order)) return
        mOrderSelected = order
        view!!.showOrderDetail(order)
    }

    override fun showOrderInfo(order: OrderModel) {
        // Orders whose service is `"loxe"` open no info screen.
        if (order.serviceName == "loxe") {
            return
        }
        view!!.openOrderInfo(order)
    }

    override fun onCreate(bundle: Bundle?) {
        super<BasePresenter2>.onCreate(bundle)
        // Keeps `orders` current when another screen changes an order. The changed order is
        // matched by code and swapped in at the same index. An order not in the list is ignored,
        // not added.
        addSubscription(EventSubjectHolder.getEventSubject().subscribe(Consumer<Event> { event ->
            when (event.key) {
                "ORDER_LINE_CHANGED" -> {
                    val changedEvent = event as OrderLineChangedEvent
                    val order = changedEvent.order
                    val position = indexOfOrder(order.code)
                    if (position == -1) {
                        return@Consumer
                    }
                    // Replacing in place, rather than removing and re-adding, keeps the row
                    // position unchanged.
                    orders[position] = order
                    view!!.updateOrderAt(position, order)
                }
            }
        }))
    }

    override fun onResume() {}

    override fun onDestroy() {}

    /**
     * Builds a delivering request for `mOrderSelected` with the driver's distance, note and any
     * `contributeData`. The factory calls back either `notFoundLocation` or `submitRequest`.
     */
    override fun deliverOrder(distance: Double, note: String?) {
        val callback = object : MakeRequestChangeStatusFactory.CallBack {
            override fun notFoundLocation() {
                view!!.showLocationNotFound()
            }

            override fun submitRequest(request: RequestUpdateOrderStatus) {
                val code = mOrderSelected.code
                val callback = object : OrderUpdateCallback<OrderModel> {

                    override fun onSuccess(baseObject: OrderModel?) {
                        // The order returned by the server is found by its code and takes the old
                        // entry's index, so its row is redrawn in place.
                        val position = indexOfOrder(baseObject?.code)
                        if (position == -1) {
                            return
                        }
                        orders.removeAt(position)
                        if (baseObject != null) {
                            orders.add(position, baseObject)
                            view!!.updateOrderAt(position, baseObject)
                        }
                    }
                }
                val errorMessage = Resources.getString(R.string.message_error)
                updateOrderStatus(code, request, callback, errorMessage)
                updateLocationSettings()
            }
        }

        MakeRequestChangeStatusFactory.getInstance(preferences)
            .onMakeRequestListener(callback)
            .whenDelivering(distance, note, mOrderSelected.id, contributeData)
    }


    // The next page, as BasePresenter finds it from the last page's pagination.
    override fun loadMore() {
        super<BasePresenter2>.loadMore()
    }

    /**
     * The base class's bookkeeping runs first, then the page is fetched in `LOAD_MORE` mode so it
     * is appended, not swapped in.
     */
    override fun loadMore(nextUrl: String) {
        super<BasePresenter2>.loadMore(nextUrl)
        loadOrders(nextUrl, LoadingMode.LOAD_MORE)
    }

    override fun refreshCallingOrders() {
        // For unconfirmed orders still flagged CALLING, sends the confirmation and flags them CALLED.

        orders
            .filter {
                !it.isConfirmWithUserByShipper
            }
            .forEach {
                //Check if still flagged as CALLING
                val statusValue = preferences.getStringByKey(it.code)
                val code = it.code
                // The flag is keyed by order code. Only after the server accepts the confirmation
                // does it become `CALLED`, so a later refresh skips that order. On an error it
                // stays `CALLING`, and the next call to this method sends it again.
                if (statusValue == "CALLING") {
                    addSubscription(
                        orderUseCase.confirmWithUser(code)
                            .compose(SchedulerProvider2.applySchedulers())
                            .subscribe(Consumer<Any> {
                                preferences.saveString(code, "CALLED")
                            }, StackTraceConsumer)
                    )
                }
            }
    }

    override fun cancelRefresh() {
        TODO("Not yet implemented")
    }

    override fun stopRefresh() {
        TODO("Not yet implemented")
    }

    override fun checkInOut(isCheckIn: Boolean) {
        // Runs before the in-flight guard, so even a check-in that is dropped as a repeat
        // refreshes the location request settings.
        if (isCheckIn) {
            updateLocationSettings()
        }

        // A second tap while a request is pending is ignored; the pending request's result decides
        // the state.
        if (isCheckingInOut) {
            return
        }
        isCheckingInOut = true

        // Sends the requested duty state. On success the view is told the state it asked for.
        addSubscription(profileUseCase.updateStatus(UpdateStatus(isCheckIn))
        .compose(SchedulerProvider2.applySchedulers())
        .subscribe( Consumer<ShipperModelResponse> {
            isCheckingInOut = false
            view!!.onCheckInOutSuccess(isCheckIn)
        }, object: Consumer<Throwable>{
            override fun accept(error: Throwable?) {
                isCheckingInOut = false
                val errorMessage: String
                errorMessage = if (isCheckIn) {
                    Resources.getString(R.string.message_checkIn_Error)
                } else {
                    Resources.getString(R.string.message_checkOut_Error)
                }
                // Passes the opposite of the requested state, together with `shipperState` and an
                // error text that depends on whether checking in or out failed.
                view!!.onCheckInOutFailed(!isCheckIn, shipperState, errorMessage)
            }
        })
        )

    }

    /**
     * An unknown code does nothing. A `DONE` request is built for the order. On success the order
     * is found by the code passed in, not by the response, and removed from both the list and the
     * view.
     */
    override fun markOrderDone(orderCode: String) {
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener =
                MakeRequestChangeStatusFactory.getInstance(
                    preferences
                )
            makeRequestListener.onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback = object : OrderUpdateCallback<OrderModel> {

                            override fun onSuccess(baseObject: OrderModel?) {
                                val position = indexOfOrder(orderCode)
                                if (position == -1) {
                                    return
                                }
                                orders.removeAt(position)
                                view!!.removeOrderAt(position)
                            }
                        }
                        val errorMessage = Resources.getString(R.string.message_error)
                        updateOrderStatus(code, request, callback, errorMessage)
                        updateLocationSettings()
                    }
                })
                .makeRequestWithStatusNormal(OrderStatus.DONE, order.id)
        }
    }

    override fun refreshOrders() {
        // A refresh while a status change is flagged is refused with a dialog whose OK button
        // stops the view's refresh spinner.
        if (isChangingStatus) {
            val alert = AlertDialogFragment.newInstance()
            alert.setMessage(Resources.getString(R.string.dialog_cantRefreshWhenChangeStatus_description))
            alert.setPositiveButton(Resources.getString(R.string.general_action_ok),
                ActionCallback {
                    view!!.stopRefreshing()
                })
            view!!.showDialog(alert)
            return
        }
        // A load already under way makes this a no-op, so pushes and pull-to-refresh cannot stack
        // loads.
        if (isAssigning) {
            return
        }
        isAssigning = true
        val url = AppConfig.ASSIGNING_ORDER
        loadOrders(url, LoadingMode.LOAD)
    }

    override fun unusedAction() {
        TODO("Not yet implemented")
    }

    /**
     * A null or empty number shows the same no-number error. Otherwise the string may hold several
     * numbers.
     */
    override fun callPhone(phone: String?) {
        if (phone != null) {
            if (TextUtils.isEmpty(phone)) {
                val message = Resources.getString(R.string.message_order_noNumber)
                view!!.showError2(message)
                return
            }
            // Splits on `|`, `-`, `/` and `;` and drops trailing empty pieces. Example:
            // `"0901|0902|"` gives two entries and opens the chooser, while `"0901|"` gives one
            // and dials it. A string of separators alone leaves no entry, and nothing is dialed.
            val phoneObjects = Regex("[|\\-/;]").split(phone, 0).dropLastWhile { it.isEmpty() }

            val phones = phoneObjects.toTypedArray()
            if (phones.size > 1) {
                view!!.showPhoneChooser(phones) {

                }
            } else if (phones.size == 1) {
                view!!.dialPhone(phones[0])
            }
            return
        }
        val message = Resources.getString(R.string.message_order_noNumber)
        view!!.showError2(message)
    }

    /**
     * Checks, splits and dials the same way as `callPhone`, for a phone that cannot be null.
     */
    override fun callPhoneWithCode(phone: String, code: String) {
        if (TextUtils.isEmpty(phone)) {
            val message = Resources.getString(R.string.message_order_noNumber)
            view!!.showError2(message)
            return
        }
        val phoneObjects = Regex("[|\\-/;]").split(phone, 0).dropLastWhile { it.isEmpty() }

        val phones = phoneObjects.toTypedArray()
        if (phones.size > 1) {
            view!!.showPhoneChooser(phones) {

            }
        } else if (phones.size == 1) {
            view!!.dialPhone(phones[0])
        }
        return
    }

    /** Set once the driver's duty state has been read from the server (the check-in row shows it). */
    private var shipperStatusRead = false

    /**
     * The duty switch asks for a state through here, and so does the screen's start, before the
     * duty state is read: that call reads the state instead of sending one, so opening the app
     * leaves the driver on or off duty as the server has it.
     */
    override fun checkIn(isCheckIn: Boolean) {
        if (shipperStatusRead) {
            checkInOut(isCheckIn)
        } else {
            loadShipperStatus()
        }
    }

    override fun loadShipperStatus() {
        // The profile is read on the io scheduler and handled on the main thread. Success sets
        // `shipperStatusRead`, so the next `checkIn` sends a state instead of reading it again. On
        // an error the exception goes to Crashlytics and the flag keeps its value.
        addSubscription(profileUseCase.getShipperProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer<ShipperModelResponse> {
                shipperStatusRead = true
                // Makes the local on-duty flag match the server's `isOnline`, writing it only when
                // the two differ.
                if (PreferenceFlag.getInstance().isEnabled != it.isOnline) {
                    PreferenceFlag.getInstance().isEnabled = it.isOnline
                }
                view!!.showShipperStatus(PreferenceFlag.getInstance().isEnabled, shipperState, it.isAutoAcceptOrderEnabled)
            }, CrashReportConsumer)
        )

    }

    /**
     * Sweeps every expired order, whatever code is passed.
     */
    override fun checkOrderTimeout(orderCode: String) {
        removeExpiredOrders()
    }

    /**
     * An unknown code does nothing. The cancel request carries the driver's reason. On success the
     * order returned by the server is matched by code and removed from both the list and the view.
     */
    override fun cancelOrder(orderCode: String, cancelReason: String) {
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener =
                MakeRequestChangeStatusFactory.getInstance(
                    preferences
                )
            makeRequestListener
                .onMakeRequestListener(object :
                    MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback =
                            object : OrderUpdateCallback<OrderModel> {
                                override fun onSuccess(baseObject: OrderModel?) {
                                    val position = indexOfOrder(baseObject?.code)
                                    if (position == -1) {
                                        return
                                    }
                                    orders.removeAt(position)
                                    view!!.removeOrderAt(position)
                                }
                            }
                        val errorMessage = Resources.getString(R.string.message_order_cancelError)
                        updateOrderStatus(code, request, callback, errorMessage)
                        updateLocationSettings()
                    }
                }).whenCancel(cancelReason, order.id)
        }
    }

    /**
     * A rejection is sent as a cancel whose reason is the fixed reject-message string. On success
     * the order is removed like a cancel, but failures show the reject error text.
     */
    override fun rejectOrder(orderCode: String) {
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener =
                MakeRequestChangeStatusFactory.getInstance(
                    preferences
                )
            makeRequestListener
                .onMakeRequestListener(object :
                    MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback =
                            object : OrderUpdateCallback<OrderModel> {
                                override fun onSuccess(baseObject: OrderModel?) {
                                    val position = indexOfOrder(baseObject?.code)
                                    if (position == -1) {
                                        return
                                    }
                                    orders.removeAt(position)
                                    view!!.removeOrderAt(position)
                                }
                            }
                        val errorMessage = Resources.getString(R.string.message_order_rejectError)
                        updateOrderStatus(code, request, callback, errorMessage)
                        updateLocationSettings()
                    }
                }).whenCancel(Resources.getString(R.string.message_shipper_reject_order), order.id)
        }
    }

    /**
     * Builds a `PURCHASING` request. On success the returned order replaces the old entry at the
     * same index and its row is redrawn.
     */
    override fun startPurchasing(orderCode: String) {
        val order = findOrder(orderCode)

        if (order != null) {
            val makeRequestListener = MakeRequestChangeStatusFactory.getInstance(preferences)
            makeRequestListener.makeRequestWithStatusNormal(OrderStatus.PURCHASING, order.id)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback = object : OrderUpdateCallback<OrderModel> {

                            override fun onSuccess(baseObject: OrderModel?) {
                                val position = indexOfOrder(baseObject?.code)
                                if (position == -1) {
                                    return
                                }
                                orders.removeAt(position)
                                if (baseObject != null) {
                                    orders.add(position, baseObject)
                                    view!!.updateOrderAt(position, baseObject)
                                }
                            }
                        }

                        val errorMessage = Resources.getString(R.string.message_error)
                        updateOrderStatus(code, request, callback, errorMessage)
                    }

                })
        }
    }

    /**
     * Sends the delivering request with the image name. On success the returned order replaces the
     * old one in place. A null response leaves the list unchanged.
     */
    override fun deliverOrderWithImage(orderCode: String, imageName: String) {
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener = MakeRequestChangeStatusFactory.getInstance(preferences)
            makeRequestListener.onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val callback = object : OrderUpdateCallback<OrderModel> {
                            override fun onSuccess(baseObject: OrderModel?) {
                                if (baseObject != null) {
                                    val position = indexOfOrder(baseObject.code)
                                    if (position == -1) {
                                        return
                                    }
                                    orders.removeAt(position)
                                    orders.add(position, baseObject)
                                    view!!.updateOrderAt(position, baseObject)
                                }
                            }
                        }

                        val errorMessage = Resources.getString(R.string.message_error)
                        updateOrderStatus(orderCode, request, callback, errorMessage)
                    }
                })
                .whenDeliveringLosend(imageName, order.id)
        }
    }

    override fun cancelOrderForOtherReason(orderCode: String, cancelReason: String) {
        var cancelReason = cancelReason
        // The reason is sent as the localized "another reason" label, a `|`, then the driver's
        // text. Example: with a label of `Other` and text `late`, the request carries
        // `Other|late`.
        cancelReason = String.format("%s|%s", Resources.getString(R.string.general_action_anotherReason), cancelReason)
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener = MakeRequestChangeStatusFactory.getInstance(preferences)
            makeRequestListener
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback = object : OrderUpdateCallback<OrderModel> {
                            override fun onSuccess(baseObject: OrderModel?) {
                                // Recorded before the index lookup, so the code is saved even when
                                // the order is no longer in the list.
                                LoshipPreferences.requireInstance().recordAnotherReason(orderCode)
                                val position = indexOfOrder(baseObject?.code)
                                if (position == -1) {
                                    return
                                }
                                orders.removeAt(position)
                                view!!.removeOrderAt(position)
                            }
                        }
                        val errorMessage = Resources.getString(R.string.message_order_cancelError)
                        updateOrderStatus(code, request, callback, errorMessage)
                    }
                }).whenCancel(cancelReason, order.id)
        }
    }

    /**
     * Sends a closed-eatery cancel with the reason and the eatery photo. On success the returned
     * order is removed from both the list and the view.
     */
    override fun cancelOrderAtEatery(orderCode: String, cancelReason: String, eateryPhoto: String) {
        val order = findOrder(orderCode)
        if (order != null) {
            val makeRequestListener = MakeRequestChangeStatusFactory.getInstance(
                preferences
            )
            makeRequestListener
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                       view!!.showLocationNotFound()
                    }

                    override fun submitRequest(request: RequestUpdateOrderStatus) {
                        val code = orderCode
                        val callback = object : OrderUpdateCallback<OrderModel> {
                            override fun onSuccess(baseObject: OrderModel?) {
                                if (baseObject != null) {
                                    val position = indexOfOrder(baseObject.code)
                                    if (position == -1) {
                                        return
                                    }
                                    orders.removeAt(position)
                                    view!!.removeOrderAt(position)
                                }
                            }
                        }

                        val errorMessage = Resources.getString(R.string.message_order_cancelError)
                        updateOrderStatus(code, request, callback, errorMessage)
                    }
                }).whenCancelEateryClose(cancelReason, order.id, eateryPhoto)
        }
    }

    /**
     * Stores the phone number as a `PHONE_NUMBER` contribution for the selected order's eatery
     * contribution request, then shows that order's detail, from which `deliverOrder` sends it.
     */
    override fun sendPhoneContribution(phone: String?) {
        val eateryRequest: EateryContribution = mOrderSelected.eateryContributionRequest
        val contributeRequestId = eateryRequest.id
        contributeData = ContributeData(contributeRequestId, DirectionType.PHONE_NUMBER, phone, null)
        view!!.showOrderDetail(mOrderSelected)
    }

    /**
     * Same as the phone case, but stores a `PHOTO` contribution carrying the image URL and no
     * phone.
     */
    override fun sendPhotoContribution(url: String?) {
        val contributeRequestId = mOrderSelected.eateryContributionRequest.id
        contributeData = ContributeData(contributeRequestId, DirectionType.PHOTO, null, url)
        view!!.showOrderDetail(mOrderSelected)
    }

    /**
     * A null order or one without an eatery needs nothing. The phone number is checked before the
     * photo, so an order needing both asks for the phone first. The order is stored as selected so
     * the contribution methods know which order they belong to.
     */
    private fun requiresExtraInfo(order: OrderModel?): Boolean {
        if (order == null) return false
        if (order.eatery == null) return false
        if (order.isNeedPhoneNumber) {
            this.mOrderSelected = order
            view!!.requestPhoneNumber()
            return true
        } else if (order.isNeedDirectionPhoto) {
            this.mOrderSelected = order
            view!!.requestDirectionPhoto()
            return true
        }
        return false
    }

    /**
     * Shared final step of every status change: refresh the location settings, send the request,
     * then, on success, stamp the order, let the caller's callback update the list, show success
     * and sweep for expired orders.
     */
    private fun updateOrderStatus(
        orderCode: String,
        request: RequestUpdateOrderStatus,
        callback: OrderUpdateCallback<OrderModel>, errorMessage: String
    ) {
        updateLocationSettings()
        addSubscription(orderUseCase.updateOrderStatus(orderCode, request)
            .compose(SchedulerProvider2.applySchedulers())
            .subscribe( Consumer<BaseResponse<OrderModel>> {
                // Once the view is gone the response is dropped and the list is left as it was.
                if (view == null) {
                   return@Consumer
                }
                // Restarts the order's accept window from the moment of this response, the start
                // that `removeExpiredOrders` measures from.
                it.data.receivedTime = System.currentTimeMillis()
                callback.onSuccess(it.data)
                val message = Resources.getString(R.string.message_order_success)
                view!!.showSuccess(message)
                removeExpiredOrders()
            },  object: Consumer<Throwable> {
                override fun accept(error: Throwable?) {
                    if (view == null) {
                        return
                    }
                    // A failure shows the text the caller chose and does not touch the list.
                    view!!.showError2(errorMessage)
                }
            })
        )
    }

    private fun handleOrderContact(order: OrderModel, phone: String) {
        // When the recipient changed, the view shows both the receiver's and the owner's names
        // before any call; otherwise the number is dialed through `callPhone`.
        if (order.isRecipientChanged) {
            val nameReceiver = order.nameReceiverOrder
            val nameOwner = order.nameOwnerOrder
            val code = order.code
            view!!.showRecipientChanged(phone, nameReceiver, nameOwner, code)
        } else {
            callPhone(phone)
        }
    }

    /**
     * Linear scan by code, returning the first match or null. `indexOfOrder` scans the same way
     * but returns the index, or -1.
     */
    private fun findOrder(orderCode: String?): OrderModel? {
        for (i in orders.indices) {
            if (orders[i].code == orderCode) {
                return orders[i]
            }
        }
        return null
    }

    private fun indexOfOrder(orderCode: String?): Int {
        for (i in orders.indices) {
            if (orders[i].code == orderCode) {
                return i
            }
        }
        return -1
    }

    override fun observeOrderReceived() {
        // A push for a newly assigned order (OrderReceivedEvent) reloads the assigned orders.
        addSubscription(EventSubjectHolder.getEventSubject().subscribe(Consumer<Event> { event ->
            if (event.key == "OrderReceivedEvent") {
                // `refreshOrders`' `isAssigning` guard drops a push that arrives while a load is
                // still running.
                refreshOrders()
            }
        }))
    }

    override fun observeEvents() {
        // A push that brings a notification refreshes the unseen count on the action bar, and so
        // does every count the app hears later (the inbox read).
        addSubscription(EventSubjectHolder.getEventSubject().subscribe(Consumer<Event> { event ->
            if (event.key == "HAS_NOTI_FROM_FIREBASE") {
                observeCount()
            }
        }))
        // Counts from the bus are delivered on the main thread. A view that is gone is skipped.
        addSubscription(UnseenCountBus.getSubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> { view?.setNotificationCount(it) }, StackTraceConsumer))
    }

    /**
     * Reads the unseen notification count from the server. A response without data leaves the
     * badge as it is.
     */
    override fun observeCount() {
        addSubscription(orderUseCase.getCountUnseen()
            .compose(SchedulerProvider2.applySchedulers())
            .subscribe(Consumer<BaseResponse<CountUnseen>> {
                if (view != null && it.data != null) {
                    view!!.setNotificationCount(it.data.unseen)
                }
            }, StackTraceConsumer)
        )
    }

    override fun refreshOrderList() {
        // The orders still waiting in stand-by time: their count, or an empty row without any.
        addSubscription(orderUseCase.getShipperOrdersStandBy()
            .compose(SchedulerProvider2.applySchedulers())
            .subscribe(Consumer<BaseResponse<List<OrderModel>>> {
                if (view == null) {
                    return@Consumer
                }
                // A null list counts as zero and shows the empty row.
                val count = it.data?.size ?: 0
                if (count > 0) {
                    view!!.showPendingOrders(count)
                } else {
                    view!!.showEmptyList()
                }
            }, StackTraceConsumer)
        )
    }

    /**
     * Same as `loadShipperStatus`.
     */
    override fun loadShipperInfo() {
        loadShipperStatus()
    }

    /**
     * Posts the event for whichever subscriber hides the rating-app row.
     */
    override fun hideRatingItem() {
        EventSubjectHolder.getEventSubject().onNext(Event("HIDE_RATING_APP_ITEM"))
    }

    /**
     * The shipper status is read again once the permission is granted.
     */
    override fun onPermissionGranted() {
        loadShipperStatus()
    }

    override fun onRefreshed() {

    }

    override fun onOrderChanged(mOrder: OrderModel) {

    }

    override fun onOrderAdded(orderModel: OrderModel) {

    }


    /**
     * Fetches the stand-by orders. Success and failure both clear `isAssigning` and hide loading,
     * so a later refresh can start either way.
     */
    private fun loadOrders(url: String, isLoadingMode: LoadingMode) {
        addSubscription(orderUseCase.getStandByOrders()
            .compose(SchedulerProvider2.applySchedulers())
            .subscribe(Consumer<BaseResponse<MutableList<OrderModel>>> {
                isAssigning = false
                view!!.stopRefreshing()
                view!!.hideLoading()
                // Saved before the list changes, for the base class's next-page lookup.
                pagination = it.pagination

                when (isLoadingMode) {
                    LoadingMode.LOAD -> {
                        // The response list itself becomes `orders`, so later edits act on that
                        // list.
                        orders = it.data
                        view!!.showOrders(orders)
                    }
                    LoadingMode.LOAD_MORE -> {
                        // Ends the load-more state before the page is added, and the error path
                        // below does the same, so the view never stays waiting.
                        finishLoadMore()
                        orders.addAll(it.data)
                        view!!.appendOrders(it.data)
                    }
                    else -> {

                    }
                }
            }, object: Consumer<Throwable> {
                override fun accept(error: Throwable?) {
                    isAssigning = false
                    view!!.hideLoading()
                    // As on the order screens, a 403 means the shipper is locked or no shipper:
                    // SHIPPER_BLOCKED sends the main screen to the account gate.
                    if (error is HttpException && error.code() == 403) {
                        EventSubjectHolder.getEventSubject().onNext(Event("SHIPPER_BLOCKED"))
                    }
                    if (isLoadingMode == LoadingMode.LOAD_MORE) {
                        finishLoadMore()
                    }
                }
            })
        )
    }

    private fun updateLocationSettings() {
        // Without a stored app config the location request stays as it is. Otherwise the view gets
        // the minimum distance in meters and the minimum interval in seconds.
        val config: AppConfigModel? = LoshipPreferences.requireInstance().appConfig
        if (config != null) {
            view!!.updateLocationRequest(config.locationUpdate.minDistanceMeters, config.locationUpdate.minIntervalSeconds)
        }
    }

    /**
     * Error sink for background reads whose failure needs no message on screen: the stack trace is
     * only printed.
     */
    object StackTraceConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Error sink that records the exception with Firebase Crashlytics instead of showing anything.
     */
    object CrashReportConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
