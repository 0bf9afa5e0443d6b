/*
 * Presenter for one order's detail screen that turns the driver's actions into order status
 * requests and keeps the shown order current. Most actions follow one path:
 * MakeRequestChangeStatusFactory builds a RequestUpdateOrderStatus, and its CallBack either
 * dismisses loading when no location is found or passes the request to changeOrderStatus (or to
 * updateOrderStatus for standby). On success the returned order is stamped with the receive time,
 * replaces currentOrder, and runs the cancel, timeout and finished checks. currentOrder is the
 * shared state: fetchOrder, successful status changes and ORDER_LINE_CHANGED events set it, and
 * most actions do nothing while it is null. Phone calls mark the order CALLING in preferences, and
 * hideLoading later reports the call and marks it CALLED.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import lozi.loship_driver.R
import lozi.loship_driver.model.OrderModel
import lozi.loship_driver.model.defination.OrderStatus
import lozi.loship_driver.model.defination.ShipperOrderReportType
import lozi.loship_driver.model.events.Event
import lozi.loship_driver.model.events.EventUpdateOrder
import lozi.loship_driver.model.events.OrderLineChangedEvent
import lozi.loship_driver.model.report.ShipperOrderReport
import lozi.loship_driver.model.request.contribute.ContributeData
import lozi.loship_driver.model.request.order_update_status.MakeRequestChangeStatusFactory
import lozi.loship_driver.model.request.order_update_status.RequestUpdateOrderStatus
import retrofit2.HttpException

/**
 * Presenter bound to a ReturnOrderView that also answers ShipperOrderView callbacks; each Rx
 * subscription and event listener is registered through addDisposable.
 */
class OrderPresenter(view: ReturnOrderView) : BasePresenter<ReturnOrderView>(view),
    ShipperOrderView {

    /**
     * The view passed to the constructor, under the name this presenter reads it by.
     */
    private val presenterView get() = view

    /**
     * Result and failure of one order request, handed to updateOrderStatus and changeOrderStatus.
     */
    fun interface ResultCallback<T> {
        /**
         * Receives the order from the response body; callers null-check it before showing it.
         */
        fun onResult(result: T)
    }

    /**
     * Failure counterpart, called in changeOrderStatus's error branch after the error is logged
     * and before the throwable message is shown.
     */
    fun interface ErrorCallback<T> {
        fun onError(error: T)
    }

    /**
     * Lazy holder, so OrderUseCase.getInstance() runs on the first use of orderUseCase, not when
     * the presenter is built.
     */
    private val orderUseCaseLazy = lazy { OrderUseCase.getInstance() }
    private val orderUseCase: OrderUseCase by orderUseCaseLazy

    /**
     * Order on screen. It is replaced by fetchOrder, by each successful changeOrderStatus and by
     * ORDER_LINE_CHANGED events with the same id.
     */
    var currentOrder: OrderModel? = null
    /**
     * Order that showAmount and the contribute methods act on; they read it with !!, so
     * showOrderAddress, checkRequiredInfo or showLoading must set it first.
     */
    var selectedOrder: OrderModel? = null
    /**
     * Contribution sent with the delivering request in showAmount; showOrderAddress clears it, and
     * contributePhoto or contributePhoneNumber fills it.
     */
    var contributeData: ContributeData? = null
    val preferences: LoshipPreferences = LoshipPreferences.getInstance()
    /**
     * True while a fetchOrder started by showMessage is in flight; both the success and error
     * branches reset it.
     */
    var refreshing: Boolean = false
    /**
     * While true, showMessage shows a dialog instead of refreshing, and checkOrderTimeout returns
     * without a check.
     */
    var changingStatus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BasePresenter>.onCreate(savedInstanceState)
        // Listens on the app-wide event subject; only ORDER_LINE_CHANGED is handled and other keys
        // are ignored.
        addDisposable(EventBus.eventSubject.subscribe { event ->
            when (event.key) {
                "ORDER_LINE_CHANGED" -> {
                    val order = (event as OrderLineChangedEvent).getOrder()
                    val orderId = order.id
                    // Only an event for the order on screen replaces it; with currentOrder null or
                    // a different id the event is dropped.
                    if (currentOrder != null && orderId == currentOrder!!.id) {
                        currentOrder = order
                        presenterView.showOrderDelivered(order)
                    }
                }
            }
        })
    }

    /**
     * Sends a standby request for this order. It goes through updateOrderStatus, so currentOrder
     * is not replaced and failure shows only the fixed error note.
     */
    override fun showOrder(orderModel: OrderModel) {
        MakeRequestChangeStatusFactory.getInstance(preferences)
            .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                // With no location the factory submits nothing, so only the loading indicator has
                // to be cleared.
                override fun notFoundLocation() {
                    presenterView.dismissLoading()
                }

                override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                    val code = orderModel.code
                    updateOrderStatus(
                        code,
                        requestUpdateOrderStatus,
                        ResultCallback { order ->
                            order?.let {
                                presenterView.showOrderReceived(it)
                            }
                        },
                        Resources.getString(R.string.message_error)
                    )
                    // Runs after the request is started; updateOrderStatus does not apply the
                    // location config itself, unlike changeOrderStatus.
                    applyLocationUpdateConfig()
                }
            })
            .whenStandby(true, orderModel.id)
    }

    override fun showOrderAddress(order: OrderModel) {
        // Cleared first so a contribution made for an earlier order is not sent with this one.
        contributeData = null
        // When the eatery still needs a phone number or direction photo, checkRequiredInfo has
        // already asked for it and set selectedOrder, and the completed view opens after
        // contributePhoto or contributePhoneNumber.
        if (checkRequiredInfo(order)) return
        selectedOrder = order
        presenterView.showOrderCompleted(order)
    }

    override fun showOrderPrice(order: OrderModel) {
        // Orders of service loxe get no cancelled view here.
        if (order.serviceName == "loxe") return
        presenterView.showOrderCancelled(order)
    }

    /**
     * Sends the loxe delivering request; on success the order is shown as received and, if DONE or
     * CANCEL, as finished.
     */
    override fun showOrderInfo(orderModel: OrderModel) {
        MakeRequestChangeStatusFactory.getInstance(preferences)
            .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                override fun notFoundLocation() {
                    presenterView.dismissLoading()
                }

                override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                    val orderCode = orderModel.code
                    changeOrderStatus(
                        orderCode,
                        requestUpdateOrderStatus,
                        ResultCallback { order ->
                            if (order != null) {
                                presenterView.showOrderReceived(order)
                                showFinishedOrder(order)
                            }
                        },
                        ErrorCallback<Throwable> { throwable ->
                            presenterView.showNote(Resources.getString(R.string.message_error))
                            // Failure gets its own log entry with a fixed action label and the
                            // whole order as JSON, besides the entry changeOrderStatus writes.
                            CrashLogger.logError(
                                orderCode,
                                "onLoxeConfirmBuyOrderLoxe",
                                javaClass.name,
                                Gson().toJson(orderModel),
                                throwable.message
                            )
                        }
                    )
                }
            })
            .whenLoxeDelivering(orderModel.id)
    }

    override fun showHint(orderCode: String) {
        // orderCode is not used; the check runs against currentOrder.
        checkOrderTimeout()
    }

    override fun clearOrders() {
        // Shows the current order's info again; with no current order nothing happens.
        currentOrder?.let {
            presenterView.showOrderInfo(it)
        }
    }

    override fun showMessage(code: String) {
        if (changingStatus) {
            // A refresh during a status change is refused: the dialog's OK button only hides
            // progress.
            val dialog = AlertDialogFragment.newInstance()
            dialog.setMessage(Resources.getString(R.string.dialog_cantRefreshWhenChangeStatus_description))
            dialog.setPositiveButton(Resources.getString(R.string.general_action_ok)) {
                presenterView.hideProgress()
            }
            // The dialog is handed to the view to display.
            presenterView.showData(dialog)
            return
        }

        // A refresh already running absorbs this one until fetchOrder resets the flag.
        if (refreshing) return
        refreshing = true
        fetchOrder(code)
    }

    /**
     * Both BasePresenter and Presenter give loadMore(); the base class one is kept.
     */
    override fun loadMore() {
        super<BasePresenter>.loadMore()
    }

    /**
     * Same choice for the url overload, which is made public here.
     */
    public override fun loadMore(url: String) {
        super<BasePresenter>.loadMore(url)
    }

    override fun contributePhoto(photo: String?) {
        // Needs selectedOrder and its eatery contribution request to be non-null, else !! or the
        // member access throws.
        val eateryContributionRequest = selectedOrder!!.eateryContributionRequest
        val id = eateryContributionRequest.id
        // Photo goes in the fourth field with a null phone slot; the completed view is reopened so
        // the following showAmount sends it.
        contributeData = ContributeData(id, DirectionType.PHOTO, null, photo)
        presenterView.showOrderCompleted(selectedOrder)
    }

    override fun contributePhoneNumber(phoneNumber: String?) {
        val eateryContributionRequest = selectedOrder!!.eateryContributionRequest
        val id = eateryContributionRequest.id
        // Phone variant: the number goes in the third field and the photo slot is null.
        contributeData = ContributeData(id, DirectionType.PHONE_NUMBER, phoneNumber, null)
        presenterView.showOrderCompleted(selectedOrder)
    }

    override fun checkCallStatus() {
        // Reports a call to the customer if one is still marked CALLING.
        callCustomer()
    }

    /**
     * Accepts the order on screen. For service loads it is sent through showAmount with amount 0.0
     * and no code, which builds a delivering request; other services send a PURCHASING request.
     */
    override fun showLoading(orderCode: String) {
        val order = currentOrder ?: return
        when (order.serviceName) {
            "loads" -> {
                selectedOrder = order
                showAmount(0.0, null)
            }
            else -> {
                MakeRequestChangeStatusFactory.getInstance(preferences)
                    .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                        override fun notFoundLocation() {
                            presenterView.dismissLoading()
                        }

                        override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                            changeOrderStatus(
                                orderCode,
                                requestUpdateOrderStatus,
                                ResultCallback { result ->
                                    LoshipPreferences.getInstance().resetRejectCount()
                                    if (result != null) {
                                        presenterView.showOrderDelivered(result)
                                    }
                                },
                                ErrorCallback<Throwable> {
                                    presenterView.showNote(
                                        Resources.getString(R.string.message_error)
                                    )
                                }
                            )
                        }
                    })
                    .makeRequestWithStatusNormal(OrderStatus.PURCHASING, order.id)
            }
        }
    }

    /**
     * Sends the losend delivering request with the given image name for the current order.
     */
    override fun showNotice(orderCode: String, imageName: String) {
        currentOrder?.let { order ->
            MakeRequestChangeStatusFactory.getInstance(preferences)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        presenterView.dismissLoading()
                    }

                    override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                        changeOrderStatus(
                            orderCode,
                            requestUpdateOrderStatus,
                            ResultCallback { result ->
                                result?.let {
                                    presenterView.showOrderDelivered(it)
                                }
                            },
                            ErrorCallback<Throwable> {
                                presenterView.showNote(Resources.getString(R.string.message_error))
                            }
                        )
                    }
                })
                .whenDeliveringLosend(imageName, order.id)
        }
    }

    override fun showWarning(orderCode: String, reason: String) {
        // The reason goes out as label|reason; with label L and reason late the text is L|late.
        val another =
            String.format("%s|%s", Resources.getString(R.string.general_action_anotherReason), reason)
        currentOrder?.let { order ->
            MakeRequestChangeStatusFactory.getInstance(preferences)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        presenterView.dismissLoading()
                    }

                    override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                        changeOrderStatus(
                            orderCode,
                            requestUpdateOrderStatus,
                            ResultCallback { result ->
                                LoshipPreferences.getInstance().recordAnotherReason(orderCode)
                                result?.let {
                                    presenterView.showOrderReceived(it)
                                }
                            },
                            ErrorCallback<Throwable> {
                                presenterView.showNote(Resources.getString(R.string.message_order_cancelError))
                            }
                        )
                    }
                })
                .whenCancel(another, order.id)
        }
    }

    /**
     * Sends a DONE request for the current order.
     */
    override fun showToast(orderCode: String) {
        currentOrder?.let { order ->
            MakeRequestChangeStatusFactory.getInstance(preferences)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        presenterView.dismissLoading()
                    }

                    override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                        changeOrderStatus(
                            orderCode,
                            requestUpdateOrderStatus,
                            ResultCallback { result ->
                                result?.let {
                                    presenterView.showOrderDelivered(it)
                                }
                            },
                            ErrorCallback<Throwable> {
                                // On failure the keyboard is hidden before the error note.
                                presenterView.hideKeyboard()
                                presenterView.showNote(Resources.getString(R.string.message_error))
                            }
                        )
                    }
                })
                .makeRequestWithStatusNormal(OrderStatus.DONE, order.id)
        }
    }

    override fun showProgress(orderCode: String) {
        // Rejecting is a cancel request with a fixed reason; see rejectOrder.
        rejectOrder(orderCode)
    }

    /**
     * Sends a delivering request with amount, code, any pending contributeData and selectedOrder's
     * id. selectedOrder is read with !! here and again inside submitRequest for its code, so it
     * must stay set until then.
     */
    override fun showAmount(amount: Double, code: String?) {
        MakeRequestChangeStatusFactory.getInstance(preferences)
            .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                override fun notFoundLocation() {
                    presenterView.dismissLoading()
                }

                override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                    val orderCode = selectedOrder!!.code
                    changeOrderStatus(
                        orderCode,
                        requestUpdateOrderStatus,
                        ResultCallback { order ->
                            order?.let {
                                presenterView.showOrderDelivered(it)
                            }
                        },
                        ErrorCallback<Throwable> {
                            presenterView.showNote(Resources.getString(R.string.message_error))
                        }
                    )
                }
            })
            .whenDelivering(amount, code, selectedOrder!!.id, contributeData)
    }

    /**
     * Cancels because the eatery is closed, sending the reason with the eatery photo.
     */
    override fun showConfirm(orderCode: String, reason: String, eateryPhoto: String) {
        val order = currentOrder ?: return
        MakeRequestChangeStatusFactory.getInstance(preferences)
            .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                override fun notFoundLocation() {
                    presenterView.dismissLoading()
                }

                override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                    changeOrderStatus(
                        orderCode,
                        requestUpdateOrderStatus,
                        ResultCallback { result ->
                            result?.let {
                                presenterView.showOrderReceived(it)
                            }
                        },
                        ErrorCallback<Throwable> {
                            presenterView.showNote(Resources.getString(R.string.message_order_cancelError))
                        }
                    )
                }
            })
            .whenCancelEateryClose(reason, order.id, eateryPhoto)
    }

    /**
     * Cancels with the reason as given, without the label prefix that showWarning adds.
     */
    override fun showDetail(orderCode: String, reason: String) {
        currentOrder?.let { order ->
            MakeRequestChangeStatusFactory.getInstance(preferences)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        presenterView.dismissLoading()
                    }

                    override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                        changeOrderStatus(
                            orderCode,
                            requestUpdateOrderStatus,
                            ResultCallback { result ->
                                result?.let {
                                    presenterView.showOrderReceived(it)
                                }
                            },
                            ErrorCallback<Throwable> {
                                presenterView.showNote(Resources.getString(R.string.message_order_cancelError))
                            }
                        )
                    }
                })
                .whenCancel(reason, order.id)
        }
    }

    /**
     * Content is set only for types that shouldIncludeContent allows; with type null the report
     * carries neither type nor content. The report is built before the checks on currentOrder and
     * its code, which drop it without a request.
     */
    override fun showReportType(note: String?, type: ShipperOrderReportType?) {
        val request = ShipperOrderReport()
        type?.let {
            if (shouldIncludeContent(it)) {
                request.setContent(note)
            }
            request.setReportType(it)
        }
        val order = currentOrder ?: return
        val orderCode = order.code ?: return
        addDisposable(
            orderUseCase.requestShip(orderCode, request)
                .subscribeOn(RxSchedulers.io())
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            presenterView.showRetry()
                            // currentOrder is read again when the response arrives, so the latest
                            // order is shown.
                            currentOrder?.let { order ->
                                presenterView.showOrderInfo(order)
                            }
                        }
                    },
                    {
                        presenterView.showEmptyState()
                    }
                )
        )
    }

    override fun showTitle(title: String?) {
        if (TextUtils.isEmpty(title)) {
            presenterView.showNote(Resources.getString(R.string.message_order_noNumber))
            return
        }
        // The phone field may hold several numbers separated by |, -, / or ;
        val phoneList = Regex("[|\\-/;]").split(title!!, 0)
            .dropLastWhile { it.isEmpty() }

        when {
            // Several numbers go to the view to pick from, with an empty callback. dropLastWhile
            // removes trailing empty pieces: 111|222 gives two entries, 111| gives one that is
            // dialed at once, and | alone gives none, so nothing happens. A hyphen is also a
            // separator, so 111-222 gives two entries.
            phoneList.size > 1 -> {
                presenterView.requestPermissions(
                    phoneList.toTypedArray()
                ) { }
            }
            phoneList.size == 1 -> {
                presenterView.callPhoneNumber(phoneList[0])
            }
        }
    }

    /**
     * Same splitting as showTitle, but the call is also marked CALLING under the order code unless
     * the current order is already confirmed with the user by the shipper.
     */
    override fun showDialog(phone: String, code: String) {
        if (TextUtils.isEmpty(phone)) {
            presenterView.showNote(Resources.getString(R.string.message_order_noNumber))
            return
        }
        val phoneList = Regex("[|\\-/;]").split(phone, 0)
            .dropLastWhile { it.isEmpty() }

        when {
            phoneList.size > 1 -> {
                presenterView.requestPermissions(
                    phoneList.toTypedArray()
                ) {
                    // With several numbers the mark is written only when the view runs the
                    // callback after the choice.
                    currentOrder?.takeIf { !it.isConfirmWithUserByShipper }?.let {
                        preferences.saveString(code, "CALLING")
                    }
                }
            }
            phoneList.size == 1 -> {
                presenterView.callPhoneNumber(phoneList[0])
                currentOrder?.takeIf { !it.isConfirmWithUserByShipper }?.let {
                    preferences.saveString(code, "CALLING")
                }
            }
        }
    }

    /**
     * Loads the order, stamps its receive time and shows it; checkOrderTimeout measures the accept
     * window from that stamp.
     */
    private fun fetchOrder(code: String) {
        addDisposable(
            orderUseCase.getOrderDetail(code)
                .map { order ->
                    order.receivedTime = System.currentTimeMillis()
                    order
                }
                .subscribeOn(RxSchedulers.io())
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(
                    { order ->
                        currentOrder = order
                        refreshing = false
                        presenterView.hideProgress()
                        // An assigning order with no time left to accept is not shown; only
                        // showSuccessMessage is called.
                        if (order.remainingTimeCanReceive == 0L &&
                            order.status == OrderStatus.ASSIGNING
                        ) {
                            presenterView.showSuccessMessage()
                            return@subscribe
                        }
                        presenterView.showOrderReceived(order)
                        showFinishedOrder(order)
                        // An auto-accepted order still assigning is accepted at once through
                        // showLoading.
                        if (order.isAutoAcceptedByShipper && order.status == OrderStatus.ASSIGNING) {
                            showLoading(order.code)
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        presenterView.hideProgress()
                        refreshing = false
                        // A 403 response publishes SHIPPER_BLOCKED; other errors only hide
                        // progress.
                        handleForbiddenError(throwable)
                    }
                )
        )
    }

    /**
     * Returns true only for an HTTP 403, after publishing SHIPPER_BLOCKED on the event subject.
     */
    private fun handleForbiddenError(throwable: Throwable): Boolean {
        if (throwable is HttpException && throwable.code() == 403) {
            EventBus.eventSubject.onNext(Event("SHIPPER_BLOCKED"))
            return true
        }
        return false
    }

    /**
     * remainingTimeCanReceive is in seconds and receivedTime in milliseconds: with receivedTime
     * 1,000,000 and 30 seconds left, the message shows once now passes 1,030,000.
     */
    fun checkOrderTimeout() {
        if (changingStatus) return
        val order = currentOrder ?: return
        val status = order.status
        // An order already ORDERED gets the message without any time check.
        if (status == OrderStatus.ORDERED) {
            presenterView.showSuccessMessage()
        } else if (status == OrderStatus.ASSIGNING) {
            val currentTime = System.currentTimeMillis()
            val receivedTime = order.receivedTime
            val remainingTime = order.remainingTimeCanReceive
            if (currentTime - receivedTime > remainingTime * 1000) {
                presenterView.showSuccessMessage()
            }
        }
    }

    fun handleCancelStatus() {
        // Called after each successful status change; a cancelled order triggers
        // showSuccessMessage.
        val order = currentOrder
        if (order?.status == OrderStatus.CANCEL) {
            presenterView.showSuccessMessage()
        }
    }

    /**
     * Cancels the current order with the fixed reject message; each success increments the reject
     * count, and an order in the body triggers showSuccessMessage.
     */
    fun rejectOrder(orderCode: String) {
        currentOrder?.let { order ->
            MakeRequestChangeStatusFactory.getInstance(preferences)
                .onMakeRequestListener(object : MakeRequestChangeStatusFactory.CallBack {
                    override fun notFoundLocation() {
                        presenterView.dismissLoading()
                    }

                    override fun submitRequest(requestUpdateOrderStatus: RequestUpdateOrderStatus) {
                        changeOrderStatus(
                            orderCode,
                            requestUpdateOrderStatus,
                            ResultCallback { result ->
                                LoshipPreferences.getInstance().incrementRejectCount()
                                result?.let {
                                    presenterView.showSuccessMessage()
                                }
                            },
                            ErrorCallback<Throwable> {
                                presenterView.showNote(Resources.getString(R.string.message_order_rejectError))
                            }
                        )
                    }
                })
                .whenCancel(
                    Resources.getString(R.string.message_shipper_reject_order),
                    order.id
                )
        }
    }

    /**
     * Standby variant of changeOrderStatus: it does not replace currentOrder, takes a fixed error
     * message instead of an error callback, and skips the cancel and finished checks.
     */
    private fun updateOrderStatus(
        code: String,
        requestUpdateOrderStatus: RequestUpdateOrderStatus,
        callback: ResultCallback<OrderModel?>,
        errorMessage: String
    ) {
        addDisposable(
            orderUseCase.updateStandByStatus(code, requestUpdateOrderStatus)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(
                    { data ->
                        if (presenterView == null) return@subscribe
                        orderUseCase.postOrderUpdate(EventUpdateOrder.ON_ORDER_DETAIL)
                        // The receive time is stamped before the callback so views see the new
                        // time.
                        data.data.receivedTime = System.currentTimeMillis()
                        callback.onResult(data.data)
                        presenterView.showSuccessNotice(
                            Resources.getString(R.string.message_order_success)
                        )
                        // Checks currentOrder, not the order just returned, because this path does
                        // not replace it.
                        checkOrderTimeout()
                    },
                    {
                        presenterView.showNote(errorMessage)
                        // Only a failed DONE request hides the keyboard.
                        if (requestUpdateOrderStatus.orderStatus != null &&
                            requestUpdateOrderStatus.orderStatus == OrderStatus.DONE
                        ) {
                            presenterView.hideKeyboard()
                        }
                    }
                )
        )
    }

    /**
     * Sends a status change and on success makes the returned order current. Order of steps: stamp
     * time, post the update event, replace currentOrder, run the caller's callback, show success,
     * then the cancel, timeout and finished checks, which all read the new currentOrder.
     */
    private fun changeOrderStatus(
        code: String,
        requestUpdateOrderStatus: RequestUpdateOrderStatus,
        callback: ResultCallback<OrderModel?>,
        errorCallback: ErrorCallback<Throwable>
    ) {
        // Location config is applied before the request goes out.
        applyLocationUpdateConfig()
        addDisposable(
            orderUseCase.updateOrderStatus(code, requestUpdateOrderStatus)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(
                    { data ->
                        data.data.receivedTime = System.currentTimeMillis()
                        orderUseCase.postOrderUpdate(EventUpdateOrder.ON_ORDER_DETAIL)
                        currentOrder = data.data
                        callback.onResult(data.data)
                        presenterView.showSuccessNotice(
                            Resources.getString(R.string.message_order_success)
                        )
                        handleCancelStatus()
                        checkOrderTimeout()
                        showFinishedOrder(data.data)
                    },
                    { throwable ->
                        if (presenterView == null) return@subscribe
                        // Failures are sent to Crashlytics and to CrashLogger with the request as
                        // JSON.
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        val className = OrderPresenter::class.java.simpleName
                        val requestBody = Gson().toJson(requestUpdateOrderStatus)
                        CrashLogger.logError(
                            code,
                            "requestChangedOrderStatus",
                            className,
                            requestBody,
                            throwable.message
                        )
                        throwable.printStackTrace()
                        // The caller's error handling runs first; a throwable with a message then
                        // shows that message as a second note.
                        errorCallback.onError(throwable)
                        if (throwable.message != null) {
                            presenterView.showNote(throwable.message ?: "Error")
                        }
                    }
                )
        )
    }

    private fun applyLocationUpdateConfig() {
        // With no app config stored, the location request is left as it is.
        val model = LoshipPreferences.getInstance().appConfig
        if (model != null) {
            presenterView.updateLocationRequest(
                model.locationUpdate.minDistanceMeters,
                model.locationUpdate.minIntervalSeconds
            )
        }
    }

    /**
     * Only DONE or CANCEL orders are shown as finished, with the report when one is attached.
     */
    private fun showFinishedOrder(order: OrderModel) {
        if (order.status != OrderStatus.DONE &&
            order.status != OrderStatus.CANCEL
        ) {
            return
        }
        presenterView.showOrderStatus(order, true)
        if (order.report != null) {
            presenterView.showReportOrder(order.report)
        }
    }

    /**
     * Returns true when it asked the view for missing data; a null order or one without an eatery
     * returns false. The phone number is checked before the direction photo, so at most one is
     * asked for per call.
     */
    private fun checkRequiredInfo(order: OrderModel?): Boolean {
        if (order == null) return false
        if (order.eatery == null) return false
        if (order.isNeedPhoneNumber) {
            selectedOrder = order
            presenterView.showNetworkError()
            return true
        }
        if (order.isNeedDirectionPhoto) {
            selectedOrder = order
            presenterView.requestDirectionPhoto()
            return true
        }
        return false
    }

    override fun showOrderStatus(note: String?, order: OrderModel?) {
        if (note == null) return
        if (order == null) return
        // A confirmed order not yet DELIVERYING asks the view to confirm the call; other orders go
        // to promptReceiver.
        if (order.isConfirmed && order.status != OrderStatus.DELIVERYING) {
            presenterView.confirmCall(note, order.code)
        } else {
            promptReceiver(order, note)
        }
    }

    private fun promptReceiver(order: OrderModel, note: String) {
        // When the recipient changed, the view shows receiver and owner names before any call;
        // otherwise the note is dialed through showDialog.
        if (order.isRecipientChanged) {
            presenterView.showDriverInfo(
                note,
                order.nameReceiverOrder,
                order.nameOwnerOrder,
                order.code
            )
        } else {
            showDialog(note, order.code)
        }
    }

    private fun shouldIncludeContent(type: ShipperOrderReportType): Boolean {
        // These two report types are sent without the driver's note.
        return when (type) {
            ShipperOrderReportType.MERCHANT_REQUEST_COOPERATE,
            ShipperOrderReportType.SHIPPER_REQUEST_UPDATE_DISTANCE -> false
            else -> true
        }
    }

    /**
     * Reports a call only when the order is not confirmed with the user by the shipper and its
     * code is marked CALLING. Success marks it CALLED; failure leaves CALLING, so the next
     * hideLoading tries again.
     */
    private fun callCustomer() {
        val order = currentOrder ?: return
        if (order.isConfirmWithUserByShipper) return
        val status = preferences.getStringByKey(order.code)
        val key = order.code
        if (status == "CALLING") {
            addDisposable(
                orderUseCase.updateShipper(key)
                    .compose(SchedulerProvider2.applySchedulers())
                    .subscribe(
                        { preferences.saveString(key, "CALLED") },
                        { throwable -> throwable.printStackTrace() }
                    )
            )
        }
    }

    /**
     * The detail screen is in front again, as after a call: a call to the customer still marked
     * CALLING is reported.
     */
    override fun hideLoading() {
        checkCallStatus()
    }

    override fun showError(msg: String) {
        // Both error and empty messages are shown as a plain note.
        presenterView.showNote(msg)
    }

    override fun showEmpty(msg: String) {
        presenterView.showNote(msg)
    }
}
