/*
 * Gathers insurance, payment and wallet network calls behind one lazily created shared instance
 * and exposes them as RxJava Observables. Most methods forward a single service call and, where
 * they map, unwrap the data of a BaseResponse. The stateful part is the payment-method flow:
 * getLocalPaymentMethod returns the method stored in preferences or, when none is stored, picks
 * one from the provider's list, fills in its wallet balance and saves it. Saving pushes the method
 * into onChangePaymentMethod, which the observe methods append after the first value. Package and
 * request-detail methods chain several calls, merging Igloo and VBI packages with the last
 * purchased policies or with date ranges.
 */
package unnamed

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import lozi.loship_driver.model.AddCashMoneySuccess
import lozi.loship_driver.model.ContractSampleResponse
import lozi.loship_driver.model.ShipperWalletBodyCreateTransaction
import lozi.loship_driver.model.WalletModel
import lozi.loship_driver.model.account_bank.BankModel
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData
import lozi.loship_driver.model.charge_money.EPayInfoModel
import lozi.loship_driver.model.charge_money.MomoPaymentRequest
import lozi.loship_driver.model.charge_money.PaymentModel
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel
import lozi.loship_driver.model.insurances.ExtendDateInsuranceModel
import lozi.loship_driver.model.insurances.InsuranceDetail
import lozi.loship_driver.model.insurances.InsuranceModel
import lozi.loship_driver.model.insurances.InsurancePackageType
import lozi.loship_driver.model.insurances.InsurancePackages
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel
import lozi.loship_driver.model.insurances.RemainRequestReturnOrder
import lozi.loship_driver.model.insurances.RequestReturnOrder
import lozi.loship_driver.model.insurances.ResponseReturnOrder
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName
import lozi.loship_driver.model.response.BaseResponse

class InsuranceUseCase {

    /**
     * Holds the single shared instance, which is built on the first read of instance and reused
     * after that.
     */
    companion object {
        private var currentInstance: InsuranceUseCase? = null

        @JvmStatic
        val instance: InsuranceUseCase
            get() {
                if (currentInstance == null) {
                    currentInstance = InsuranceUseCase()
                }
                return currentInstance as InsuranceUseCase
            }
    }

    // Khoi tao instance tren service
    private val preferences: LoshipPreferences = LoshipPreferences.getInstance()
    /**
     * Each service is built once when the instance is constructed, so every call on the shared
     * instance reuses the same four service objects.
     */
    private val insuranceService: InsuranceApi =
        ApiClient.createService(
            InsuranceApi::class.java
        )

    private val insuranceVbiService: InsuranceApi.VbiMotorPolicyApi =
        ApiClient.createService(
            InsuranceApi.VbiMotorPolicyApi::class.java
        )

    private val insuranceIglooService: InsuranceApi.PolicyApi =
        ApiClient.createService(
            InsuranceApi.PolicyApi::class.java
        )
    private val walletService: WalletService =
        ApiClient.createService(
            WalletService::class.java
        )

    // Observe when change payment Method
    // Used when change payment Method. Component listen attribute
    var onChangePaymentMethod: PublishSubject<PaymentFeeMethod> =
        PublishSubject.create()

    /**
     * get insurance
     */
    fun getInsurances(): Observable<BaseResponse<InsuranceModel?>> {
        return insuranceService.policyStatus
    }

    /**
     * Get the first VBI package, or complete without a value when the response has none
     */
    @SuppressLint("CheckResult")
    fun getFirstVbiPackage(): Observable<InsurancePackages> {
        // flatMap turns an empty data list into a completion with no value, so subscribers get
        // onComplete without onNext rather than an error.
        return insuranceVbiService.packages.flatMap { res ->
            res.data.firstOrNull()?.let { Observable.just(it) } ?: Observable.empty<InsurancePackages>()
        }
    }

    /**
     * Builds a one-year VBI request from the first VBI package, running from
     * DateUtils.getTodayDate to getNextYearDate. If getFirstVbiPackage completes empty, this also
     * completes without emitting.
     */
    @SuppressLint("CheckResult")
    fun getDefaultRequestDetail(): Observable<InsuranceRequestDetailModel> =
        getFirstVbiPackage().map { ex ->
            InsuranceRequestDetailModel(
                registerPackageId = ex.registerPackageId,
                fee = ex.price,
                startAt = DateUtils.getTodayDate(),
                endAt = DateUtils.getNextYearDate()
            )
        }

    fun getPolicyList(): Observable<List<InsuranceModel>> {
        // Unwraps the policy-center response into its list; getPackagesWithLastPurchased uses it
        // to find the last bought package of each type.
        return insuranceService.policyCenterStatus.map { it.data }
    }

    /**
     * get list of InsuranceModel from Igloo
     */
    fun getIglooInsuranceList(): Observable<BaseResponse<List<InsuranceModel?>>> {
        return insuranceIglooService.policies
    }

    fun getVbiInsuranceList(): Observable<BaseResponse<List<InsuranceModel?>>> {
        return insuranceVbiService.policies
    }

    /**
     * Get local payment method of an [InsuranceProvider].
     * Return saved payment method if exist, else call api and save to local.
     */
    fun getLocalPaymentMethod(provider: InsuranceProvider): Observable<PaymentFeeMethod> {
        // The preference is checked when the method is called, not when the result is subscribed
        // to. The stored method has no provider key, so a method saved through IGLOO is also
        // returned for VBI.
        return if (preferences.getInsurancePaymentFeeMethod() == null) {
            when (provider) {
                InsuranceProvider.IGLOO -> insuranceIglooService.paymentMethods.map { it.data }
                InsuranceProvider.VBI -> insuranceVbiService.paymentMethods.map { it.data }
            }.flatMap { ls ->
                getWallet().map { wallet ->
                    (ls.find { it.method == PaymentMethodName.SHIPPER_WALLET }
                        ?: ls.first()).apply {
                            // The wallet method is preferred. Otherwise the first listed method is
                            // used, so [ATM, MOMO] picks ATM and its balance stays as received. An
                            // empty list makes first() throw NoSuchElementException, which reaches
                            // the subscriber as an error. The wallet is fetched in both cases.
                            if (method == PaymentMethodName.SHIPPER_WALLET)
                                balance = wallet.balance
                            isSelected = true
                        }
                }.flatMap { methodWalletShipper ->
                    // Save last payment method
                    saveLocalPaymentMethod(methodWalletShipper).map { methodWalletShipper }
                }
            }
        } else {
            // Reads the preference again at subscription time and emits that value, then
            // completes. No network call or save happens on this path.
            Observable.create<PaymentFeeMethod> {
                it.onNext(preferences.getInsurancePaymentFeeMethod())
                it.onComplete()
            }
        }
    }

    /**
     * Fetch list of payment method from api, update saved method isSelected
     */
    fun getIglooPaymentMethods(): Observable<List<PaymentFeeMethod>> {
        // Both branches copy the response list, write the current wallet balance into the
        // shipper-wallet entry if there is one, then mark which entry matches the locally chosen
        // method.
        return insuranceIglooService.paymentMethods.flatMap { base ->
            val payments = base.data.toMutableList()
            getWallet().map { wallet ->
                payments.find { it.method == PaymentMethodName.SHIPPER_WALLET }?.apply { balance = wallet.balance }
                payments
            }
        }.flatMap { payments ->
            getLocalPaymentMethod(InsuranceProvider.IGLOO).map { methodLocal ->
                payments.forEach {
                    // Selection is by id: each entry whose id equals the local method's id is
                    // marked selected, and all others are cleared. If nothing was saved yet,
                    // getLocalPaymentMethod saves a default first, which also fires
                    // onChangePaymentMethod.
                    it.isSelected = it.id == methodLocal.id
                }
                payments
            }
        }
    }

    fun getVbiPaymentMethods(): Observable<List<PaymentFeeMethod>> {
        return insuranceVbiService.paymentMethods.flatMap { base ->
            val payments = base.data.toMutableList()
            getWallet().map { wallet ->
                payments.find { it.method == PaymentMethodName.SHIPPER_WALLET }?.apply { balance = wallet.balance }
                payments
            }
        }.flatMap { payments ->
            getLocalPaymentMethod(InsuranceProvider.VBI).map { methodLocal ->
                payments.forEach {
                    it.isSelected = it.id == methodLocal.id
                }
                payments
            }
        }
    }

    /**
     * Synchronous read of the stored method, with no network call; it returns null when nothing
     * has been saved.
     */
    fun getSavedPaymentMethod(): PaymentFeeMethod? {
        return preferences.getInsurancePaymentFeeMethod()
    }

    fun getRemainRequestReturnOrder(): Observable<RemainRequestReturnOrder> {
        return insuranceService.remainReturnOrders.map { it.data }
    }

    fun getWallet(): Observable<WalletModel> {
        return walletService.wallet.map { it.data }
    }

    /**
     * The preference write runs on subscribe, so nothing is saved until the result is subscribed
     * to. After the true value is emitted, the method is also pushed to onChangePaymentMethod, and
     * only observers subscribed at that moment receive it.
     */
    fun saveLocalPaymentMethod(paymentFeeMethodLocal: PaymentFeeMethod): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            preferences.saveInsurancePaymentFeeMethod(paymentFeeMethodLocal)
            emitter.onNext(true)
            emitter.onComplete()
        }.doOnNext { onChangePaymentMethod.onNext(paymentFeeMethodLocal) }

    }

    /*
    * request return order api
    * */
    fun requestReturnOrder(
        insuranceId: Int,
        requestReturnOrder: RequestReturnOrder
    ): Observable<ResponseReturnOrder?> {
        // Sends the return-order request for the given policy id and unwraps the response data,
        // which may be null.
        return insuranceService.reportReturnOrderWithPolicy(
            insuranceId,
            requestReturnOrder
        ).map { it.data }
    }

    fun createEPayTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<EPayInfoModel?> {
        return insuranceService.paidByEpay(createTransactionPaymentData)
            .map { it.data }
    }

    /**
     * Unlike the EPay, ZaloPay info and cash calls, this method and createPaymentTransaction
     * return the whole BaseResponse without unwrapping it.
     */
    fun payWithMomo(momoPaymentRequest: MomoPaymentRequest): Observable<BaseResponse<Boolean>?> {
        return insuranceService.paidByMomo(momoPaymentRequest)
    }

    fun createPaymentTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<BaseResponse<PaymentModel>?> {
        return insuranceService.paidByZaloApp(createTransactionPaymentData)
    }

    fun createZaloPayTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<ZaloPayInfoModel?> {
        return insuranceService.getZaloPayInfo(createTransactionPaymentData).map { it.data }
    }

    fun createCashTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<AddCashMoneySuccess?> {
        return insuranceService.createDepositRequest(createTransactionPaymentData).map { it.data }
    }

    /* create new transaction for shipper wallet */
    fun createShipperWalletTransaction(shipperWalletRequest: ShipperWalletBodyCreateTransaction): Observable<BaseResponse<InsuranceModel?>> {
        return insuranceService.paidByShipperWallet(shipperWalletRequest)
    }

    /**
     * methodName is passed to the service unchanged to pick which banks are listed.
     */
    fun getBankList(methodName: String): Observable<BaseResponse<List<BankModel>>> {
        return insuranceService.getBanksByPaymentMethod(methodName)
    }

    fun getIglooPackages(): Observable<List<InsurancePackages>> {
        return insuranceIglooService.config.map { it.data }
    }

    fun getPackagesWithLastPurchased(): Observable<List<InsurancePackages>> {
        // A null data list from either config is treated as empty. The Igloo packages come first,
        // followed by the VBI packages.
        return insuranceIglooService.config.map { it.data ?: emptyList() }.flatMap { listPackage ->
            insuranceVbiService.packages.map {
                val ls = listPackage.toMutableList()
                ls.addAll(it.data ?: emptyList())
                ls
            }
        }.flatMap { listPackage ->
            getPolicyList().map { lastPackagePurchased ->
                val packageIgloo =
                    lastPackagePurchased.find { it.policyPackage.slug == InsurancePackageType.IGLOO }
                // find returns the first matching policy or null, so a slug with no purchased
                // policy sets lastedPackages to null on its package. Only the first package of
                // each slug is tagged, and these are the same objects that are returned.
                val packageVbi =
                    lastPackagePurchased.find { it.policyPackage.slug == InsurancePackageType.VBI }
                listPackage.find { it.slug == InsurancePackageType.IGLOO }
                    ?.apply {
                        lastedPackages = packageIgloo
                    }
                listPackage.find { it.slug == InsurancePackageType.VBI }
                    ?.apply {
                        lastedPackages = packageVbi
                    }
                listPackage
            }
        }
    }

    fun getContractSample(): Observable<BaseResponse<ContractSampleResponse?>> {
        return insuranceIglooService.sampleContract
    }

    /**
     * Return [PaymentFeeMethod] saved in shared prefer if exist else call api and save.
     * This method is asynchronous, use on Observable.
     */
    fun observeIglooPaymentMethod(): Observable<PaymentFeeMethod> {
        // concatWith subscribes to onChangePaymentMethod only after the initial value completes. A
        // save made while that value is being fetched is therefore not delivered twice, but
        // changes made during the fetch are missed. The subject is never completed in this class,
        // so the stream stays open until disposed.
        return getLocalPaymentMethod(InsuranceProvider.IGLOO)
            .concatWith(onChangePaymentMethod)
    }

    fun observeVbiPaymentMethod(): Observable<PaymentFeeMethod> {
        return getLocalPaymentMethod(InsuranceProvider.VBI)
            .concatWith(onChangePaymentMethod)
    }

    fun getIglooInsuranceDetail(policyId: Int): Observable<InsuranceDetail?> {
        return insuranceService.getPolicyContract(policyId).map { it.data }
    }

    fun getVbiInsuranceDetail(policyId: Int): Observable<InsuranceDetail?> {
        return insuranceVbiService.getContract(policyId).map { it.data }
    }

    /**
     * Call Igloo extend date API
     */
    @SuppressLint("CheckResult")
    fun getExtendDate(): Observable<ExtendDateInsuranceModel> {
        // Unwraps the Igloo extend-date response; getIglooRequestDetail uses its startAt and
        // endAt.
        return insuranceIglooService.extendDate.map { it.data }
    }

    /**
     * Get a [InsurancePackages] of type IGLOO
     */
    @SuppressLint("CheckResult")
    fun getIglooPackage(): Observable<InsurancePackages?> {
        // first with a predicate throws NoSuchElementException when no package has the IGLOO slug,
        // so the Observable errors rather than emitting null.
        return getIglooPackages()
            .map { it.first { pack -> pack.slug == InsurancePackageType.IGLOO } }
    }

    /**
     * Get a [InsuranceRequestDetailModel] application for Igloo
     */
    @SuppressLint("CheckResult")
    fun getIglooRequestDetail(): Observable<InsuranceRequestDetailModel?> {
        // Unlike the VBI default, which runs from today to next year, the Igloo request's dates
        // come from the extend-date call. Package and price come from the first IGLOO package, and
        // the chain fails in the same way when no such package exists.
        return getIglooPackages()
            .map { it.first { pack -> pack.slug == InsurancePackageType.IGLOO } }
            .flatMap { iglooPackage ->
                getExtendDate().map { ex ->
                    InsuranceRequestDetailModel(
                        registerPackageId = iglooPackage.registerPackageId,
                        fee = iglooPackage.price,
                        startAt = ex.startAt,
                        endAt = ex.endAt
                    )
                }
            }
    }

    // The same calls under the names the policy, payment and return-order screens use.

    fun getInsurancePackages(): Observable<List<InsurancePackages>> = getIglooPackages()

    /**
     * Maps to the Igloo policy list, not the VBI one.
     */
    fun getInsuranceList(): Observable<BaseResponse<List<InsuranceModel?>>> = getIglooInsuranceList()

    /**
     * Maps to the policy status call, which returns a single policy.
     */
    fun getInsuranceDetail(): Observable<BaseResponse<InsuranceModel?>> = getInsurances()

    fun getPaymentMethods(): Observable<List<PaymentFeeMethod>> = getIglooPaymentMethods()

    fun getInsuranceRequestDetail(): Observable<InsuranceRequestDetailModel?> = getIglooRequestDetail()

    /**
     * observePaymentMethod follows the VBI list, while observePaymentFeeMethod below follows the
     * Igloo list; both share the same saved preference and subject.
     */
    fun observePaymentMethod(): Observable<PaymentFeeMethod> = observeVbiPaymentMethod()

    fun observePaymentFeeMethod(): Observable<PaymentFeeMethod> = observeIglooPaymentMethod()

    /**
     * Same synchronous preference read as getSavedPaymentMethod.
     */
    fun getPaymentFeeMethod(): PaymentFeeMethod? = getSavedPaymentMethod()

    fun getShipperWallet(): Observable<WalletModel> = getWallet()

    fun createMomoTransaction(momoPaymentRequest: MomoPaymentRequest): Observable<BaseResponse<Boolean>?> =
        payWithMomo(momoPaymentRequest)

    fun createZaloPayAppTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<BaseResponse<PaymentModel>?> =
        createPaymentTransaction(createTransactionPaymentData)

    fun createCodTransaction(createTransactionPaymentData: CreateTransactionPaymentData): Observable<AddCashMoneySuccess?> =
        createCashTransaction(createTransactionPaymentData)

    /**
     * Chooses which service supplies the payment-method list in getLocalPaymentMethod; it has no
     * effect once a method is saved.
     */
    enum class InsuranceProvider {
        IGLOO,
        VBI
    }
}
