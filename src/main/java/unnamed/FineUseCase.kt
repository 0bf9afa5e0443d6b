/*
 * Wraps the fine and wallet services as Rx streams for paying a shipper's fine, and keeps the
 * fine's chosen payment method in LoshipPreferences. Transaction and payment calls go straight to
 * FineService, some of them unwrapping the BaseResponse data through the private mapper objects.
 * The chosen method reaches subscribers through observePaymentMethod: the stored method first, or
 * a default taken from the server, then every method later stored through saveLocalPaymentMethod.
 * Callers share one instance from getInstance, and with it the subject that carries changes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import lozi.loship_driver.model.FineRequest
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData
import lozi.loship_driver.model.charge_money.EPayInfoModel
import lozi.loship_driver.model.charge_money.MomoPaymentRequest
import lozi.loship_driver.model.charge_money.PaymentModel
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel
import lozi.loship_driver.model.fine.ShipperWalletBodyCreateTransaction
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName
import lozi.loship_driver.model.response.BaseResponse

/**
 * <p>
 * This class is the manager of Payment functions for shipper's Fine
 * </p>
 */
class FineUseCase {
    private val preferences: LoshipPreferences
    private val fineService: FineService
    private val walletService: WalletService
    /**
     * Holds the last method saved through saveLocalPaymentMethod and replays it to each new
     * subscriber; it starts empty.
     */
    private var onChangePaymentMethod: BehaviorSubject<PaymentFeeMethod>

    /**
     * Unwraps the response to its data field; the FineRequest reaches subscribers without the
     * BaseResponse envelope.
     */
    private object FineRequestMapper : Function<BaseResponse<FineRequest>, FineRequest> {
        @Throws(Exception::class)
        override fun apply(response: BaseResponse<FineRequest>): FineRequest {
            return response.data
        }
    }

    private object PaymentFeeMethodListMapper : Function<BaseResponse<List<PaymentFeeMethod>>, List<PaymentFeeMethod>> {
        @Throws(Exception::class)
        override fun apply(paymentFeeMethodListBaseResponse: BaseResponse<List<PaymentFeeMethod>>): List<PaymentFeeMethod> {
            return paymentFeeMethodListBaseResponse.data
        }
    }

    init {
        preferences = LoshipPreferences.getInstance()
        fineService = ApiClient.createService(FineService::class.java)
        walletService = ApiClient.createService(WalletService::class.java)
        onChangePaymentMethod = BehaviorSubject.create()
    }

    fun createFineTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<FineRequest> {
        return fineService.createTransaction(createTransactionPaymentData).map(FineRequestMapper)
    }

    fun createMomoPayment(momoPaymentRequest: MomoPaymentRequest): Observable<BaseResponse<Boolean>> {
        return fineService.createMomoPayment(momoPaymentRequest)
    }

    fun createPayment(createTransactionPaymentData: CreateTransactionPaymentData): Observable<BaseResponse<PaymentModel>> {
        return fineService.createPayment(createTransactionPaymentData)
    }

    fun createWalletTransaction(createTransactionPaymentData: ShipperWalletBodyCreateTransaction): Observable<BaseResponse<Any>> {
        return fineService.createWalletTransaction(createTransactionPaymentData)
    }

    fun createEPayPayment(createTransactionPaymentData: CreateTransactionPaymentData): Observable<EPayInfoModel> {
        return fineService.createAppTransactionEPay(createTransactionPaymentData).map(EPayInfoMapper)
    }

    fun createZaloPayPayment(createTransactionPaymentData: CreateTransactionPaymentData): Observable<ZaloPayInfoModel> {
        return fineService.createAppTransactionZaloPay(createTransactionPaymentData).map(ZaloPayInfoMapper)
    }

    /**
     * The subject is subscribed only after getLocalPaymentMethod completes. Saving during that
     * first step pushes onto the subject first, and the subject replays that value when concat
     * reaches it.
     */
    fun observePaymentMethod(): Observable<PaymentFeeMethod> {
        return Observable.concat(getLocalPaymentMethod(), onChangePaymentMethod)
    }

    /**
     * Which branch runs is decided when this method is called, from the preference as it is at
     * that moment.
     */
    fun getLocalPaymentMethod(): Observable<PaymentFeeMethod> {
        return if (preferences.finePaymentFeeMethod
            == null
        ) {
            // No saved method yet: pick the first one from the server and save it as selected
            getPaymentFeeMethodList().flatMap { paymentFeeMethods ->
                if (paymentFeeMethods.isEmpty()) {
                    // An empty server list ends the stream with an error rather than completing
                    // empty, so subscribers must handle onError.
                    Observable.error<PaymentFeeMethod>(
                        NullPointerException()
                    )
                } else {
                    // The first method is flagged selected before it is stored, so the saved copy
                    // records it as the choice.
                    val defaultMethod = paymentFeeMethods.first()
                    defaultMethod.isSelected = true
                    // Emits the method only after saving has emitted true, and therefore after it
                    // has also been pushed onto the subject.
                    saveLocalPaymentMethod(defaultMethod).map { paymentFeeMethods.first() }
                }
            }
        } else if (preferences.finePaymentFeeMethod.method == PaymentMethodName.SHIPPER_WALLET) {
            // The saved wallet method takes the server's current balance and is saved again with it.
            val savedMethod = preferences.finePaymentFeeMethod
            // Fetches the wallet from the server; if that request fails, the error passes on and
            // the stored method keeps its old balance.
            walletService.wallet.flatMap { base ->
                savedMethod.balance = base.data.balance
                saveLocalPaymentMethod(savedMethod).map { savedMethod }
            }
        } else Observable.create<PaymentFeeMethod> { emitter ->
            emitter.onNext(preferences.finePaymentFeeMethod)
            // Other methods are emitted exactly as stored, with no server call.
            emitter.onComplete()
        }
    }

    fun getPaymentFeeMethodList(): Observable<List<PaymentFeeMethod>> {
        return fineService.getPaymentFeeMethods().map(PaymentFeeMethodListMapper)
    }

    /**
     * Null until a method has been saved; it does no network work.
     */
    val cachedPaymentMethod: PaymentFeeMethod?
        get() = preferences.finePaymentFeeMethod

    /**
     * Storing happens only on subscription, so a caller that never subscribes stores nothing and
     * pushes nothing onto the subject.
     */
    fun saveLocalPaymentMethod(paymentFeeMethodLocal: PaymentFeeMethod): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            preferences.saveFinePaymentFeeMethod(paymentFeeMethodLocal)
            emitter.onNext(true)
            emitter.onComplete()
        }
            .doOnNext { onChangePaymentMethod.onNext(paymentFeeMethodLocal ) }
    }

    private object EPayInfoMapper : Function<BaseResponse<EPayInfoModel>, EPayInfoModel> {
        @Throws(Exception::class)
        override fun apply(it: BaseResponse<EPayInfoModel>): EPayInfoModel {
            return it.data
        }
    }

    private object ZaloPayInfoMapper : Function<BaseResponse<ZaloPayInfoModel>, ZaloPayInfoModel> {
        @Throws(Exception::class)
        override fun apply(it: BaseResponse<ZaloPayInfoModel>): ZaloPayInfoModel {
            return it.data
        }
    }

    companion object {
        private var instance: FineUseCase? = null
        /**
         * The first call creates the instance and later calls return it, so all callers share one
         * set of services and one subject.
         */
        fun getInstance(): FineUseCase {
            if (instance == null) {
                instance = FineUseCase()
            }
            return instance!!
        }

        /**
         * Same as getInstance.
         */
        fun currentInstance(): FineUseCase = getInstance()
    }
}
