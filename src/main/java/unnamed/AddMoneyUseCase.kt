/*
 * Gives the add-money screens one shared access point to the driver's saved payment choices and to
 * the payment server. Saved values are read and written through LoshipPreferences, and remote
 * calls go through one PaymentApi service. Five of the remote calls emit only the response's data
 * field, and four return the whole BaseResponse. The members below the "same calls" comment only
 * forward to the ones above them, so both sets of names always behave alike.
 */
package unnamed

import io.reactivex.Observable

import lozi.loship_driver.model.AddCashMoneySuccess
import lozi.loship_driver.model.account_bank.BankModel
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData
import lozi.loship_driver.model.charge_money.EPayInfoModel
import lozi.loship_driver.model.charge_money.MomoPaymentRequest
import lozi.loship_driver.model.charge_money.PaymentModel
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod
import lozi.loship_driver.model.response.BaseResponse

/**
 * The constructor is private, so instances come only from getInstance.
 */
class AddMoneyUseCase private constructor() {
    private val preferences = LoshipPreferences.getInstance()
    /**
     * The service is built once, when the single instance is created, and every remote call below
     * reuses it.
     */
    private val paymentApi = ApiClient.createService(PaymentApi::class.java)

    fun savePaymentFeeMethod(method: PaymentFeeMethod?) {
        preferences.savePaymentFeeMethod(method)
    }

    fun getPaymentFeeMethod(): PaymentFeeMethod? {
        return preferences.paymentFeeMethod
    }

    /**
     * The amount is stored as a Float and widened on read, so a saved 0.1 reads back as
     * 0.10000000149011612.
     */
    fun getAddMoneyPackage(): Double {
        return preferences.getAddMoneyPackage().toDouble()
    }

    fun saveAddMoneyPackage(value: Double) {
        preferences.saveAddMoneyPackage(value.toFloat())
    }

    /**
     * The call emits only the payload; a null data field would end the stream with an error,
     * because RxJava 2 does not allow null items.
     */
    fun createDeposit(param: CreateTransactionPaymentData): Observable<AddCashMoneySuccess> =
        paymentApi.createDeposit(param).map { it.data }

    fun getPaymentMethods(): Observable<List<PaymentFeeMethod>> {
        return paymentApi.paymentMethods.map { it.data }
    }

    fun payWithZalo(param: CreateTransactionPaymentData): Observable<ZaloPayInfoModel> {
        return paymentApi.payWithZalo(param).map { it.data }
    }

    fun payWithEpay(param: CreateTransactionPaymentData): Observable<EPayInfoModel> {
        return paymentApi.payWithEpay(param).map { it.data }
    }

    /**
     * The whole response is returned, so callers must check its status themselves.
     */
    fun cancelDeposit(requestId: Int): Observable<BaseResponse<Any?>> = paymentApi.cancelDepositRequest(
        requestId
    )

    fun depositRequests(): Observable<AddCashMoneySuccess> =
        paymentApi.depositRequests.map { it.data }

    fun payWithMomoApp(momoPaymentRequest: MomoPaymentRequest): Observable<BaseResponse<Boolean>> =
        paymentApi.payWithMomoApp(momoPaymentRequest)

    fun payWithZaloApp(param: CreateTransactionPaymentData): Observable<BaseResponse<PaymentModel>> {
        return paymentApi.payWithZaloApp(param)
    }

    fun getBanks(transferMethod: String?): Observable<BaseResponse<List<BankModel>>> {
        return paymentApi.getBanks(transferMethod)
    }

    // The same calls under the names the add-money screens use.

    fun getPaymentFeeMethods(): Observable<List<PaymentFeeMethod>> = getPaymentMethods()

    /**
     * Every read and write goes straight to preferences, and no copy is cached here.
     */
    var selectedPaymentFeeMethod: PaymentFeeMethod?
        get() = getPaymentFeeMethod()
        set(value) = savePaymentFeeMethod(value)

    fun getSelectedAmount(): Double = getAddMoneyPackage()

    fun createCodTransaction(param: CreateTransactionPaymentData): Observable<AddCashMoneySuccess> = createDeposit(param)

    fun createZaloPayTransaction(param: CreateTransactionPaymentData): Observable<ZaloPayInfoModel> = payWithZalo(param)

    fun createEPayTransaction(param: CreateTransactionPaymentData): Observable<EPayInfoModel> = payWithEpay(param)

    fun createPayment(param: CreateTransactionPaymentData): Observable<BaseResponse<PaymentModel>> = payWithZaloApp(param)

    fun createMomoPayment(momoPaymentRequest: MomoPaymentRequest): Observable<BaseResponse<Boolean>> =
        payWithMomoApp(momoPaymentRequest)

    companion object {
        private var instance: AddMoneyUseCase? = null

        // JvmStatic lets Java callers write AddMoneyUseCase.getInstance() without going through
        // Companion.
        @JvmStatic
        fun getInstance(): AddMoneyUseCase {
            if (instance == null) {
                instance = AddMoneyUseCase()
            }
            // The cast cannot fail, because instance was set above whenever it was null.
            return instance as AddMoneyUseCase
        }
    }
}
