package unnamed

import android.annotation.SuppressLint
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

    companion object {
        private var currentInstance: InsuranceUseCase? = null

        @JvmStatic
        val instance: InsuranceUseCase
            get() {
                // Created on first access and reused for every later call.
                if (currentInstance == null) {
                    currentInstance = InsuranceUseCase()
                }
                return currentInstance as InsuranceUseCase
            }
    }

    // Khoi tao instance tren service
    private val preferences: LoshipPreferences = LoshipPreferences.getInstance()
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
    var onChangePaymentMethod: cd0<PaymentFeeMethod> =
        cd0.Z()

    /**
     * get insurance
     */
    fun getInsurances(): a90<BaseResponse<InsuranceModel?>> {
        return insuranceService.policyStatus
    }

    /**
     * Get the first VBI package, or null when the response has none
     */
    @SuppressLint("CheckResult")
    fun getFirstVbiPackage(): a90<InsurancePackages> {
        return insuranceVbiService.packages.G { it.data.firstOrNull() }
    }

    @SuppressLint("CheckResult")
    fun getDefaultRequestDetail(): a90<InsuranceRequestDetailModel> =
        insuranceVbiService.packages.G { it.data }.G<InsurancePackages> { it.firstOrNull() }.G { ex ->
            InsuranceRequestDetailModel(
                registerPackageId = ex.registerPackageId,
                price = ex.price,
                startDate = DateUtils.getTodayDate(),
                endDate = DateUtils.getNextYearDate()
            )
        }

    fun getPolicyList(): a90<List<InsuranceModel>> {
        return insuranceService.policyCenterStatus.G { it.data }
    }

    /**
     * get list of InsuranceModel from Igloo
     */
    fun getIglooInsuranceList(): a90<BaseResponse<List<InsuranceModel?>>> {
        return insuranceIglooService.policies
    }

    fun getVbiInsuranceList(): a90<BaseResponse<List<InsuranceModel?>>> {
        return insuranceVbiService.policies
    }

    /**
     * Get local payment method of an [InsuranceProvider].
     * Return saved payment method if exist, else call api and save to local.
     */
    fun getLocalPaymentMethod(provider: InsuranceProvider): a90<PaymentFeeMethod> {
        // A saved method always wins, and the provider is not used then. Igloo and VBI share this
        // one saved method, so a choice made for one provider is also returned for the other.
        return if (preferences.getInsurancePaymentFeeMethod() == null) {
            when (provider) {
                InsuranceProvider.IGLOO -> insuranceIglooService.paymentMethods.G { it.data }
                InsuranceProvider.VBI -> insuranceVbiService.paymentMethods.G { it.data }
            }.y { ls ->
                getWallet().G { wallet ->
                    (ls.find { it.method == PaymentMethodName.SHIPPER_WALLET }
                        ?: ls.first()).apply {
                            // Only the shipper wallet entry takes the wallet balance; any other
                            // method keeps the balance the API sent.
                            if (method == PaymentMethodName.SHIPPER_WALLET)
                                balance = wallet.balance
                            isSelected = true
                        }
                }.y { methodWalletShipper ->
                    // Save last payment method
                    saveLocalPaymentMethod(methodWalletShipper).G { methodWalletShipper }
                }
            }
        } else {
            a90.h<PaymentFeeMethod> {
                it.d(preferences.getInsurancePaymentFeeMethod())
                it.b()
            }
        }
    }

    /**
     * Fetch list of payment method from api, update saved method isSelected
     */
    fun getIglooPaymentMethods(): a90<List<PaymentFeeMethod>> {
        return insuranceIglooService.paymentMethods.y { base ->
            val payments = base.data.toMutableList()
            getWallet().G { wallet ->
                payments.find { it.method == PaymentMethodName.SHIPPER_WALLET }?.apply { balance = wallet.balance }
                payments
            }
        }.y { payments ->
            getLocalPaymentMethod(InsuranceProvider.IGLOO).G { methodLocal ->
                payments.forEach {
                    // Selection is matched by id against the saved or freshly chosen method. Every
                    // other entry is set to false, so stale flags from the API are cleared.
                    it.isSelected = it.id == methodLocal.id
                }
                payments
            }
        }
    }

    fun getVbiPaymentMethods(): a90<List<PaymentFeeMethod>> {
        return insuranceVbiService.paymentMethods.y { base ->
            val payments = base.data.toMutableList()
            getWallet().G { wallet ->
                payments.find { it.method == PaymentMethodName.SHIPPER_WALLET }?.apply { balance = wallet.balance }
                payments
            }
        }.y { payments ->
            getLocalPaymentMethod(InsuranceProvider.VBI).G { methodLocal ->
                payments.forEach {
                    // Same id match as in getIglooPaymentMethods, but the fallback fetch uses the
                    // VBI endpoint.
                    it.isSelected = it.id == methodLocal.id
                }
                payments
            }
        }
    }

    /**
     * Reads preferences only and makes no network call. Returns null when no method has been saved
     * yet.
     */
    fun getSavedPaymentMethod(): PaymentFeeMethod? {
        return preferences.getInsurancePaymentFeeMethod()
    }

    fun getRemainRequestReturnOrder(): a90<RemainRequestReturnOrder> {
        return insuranceService.remainReturnOrders.G { it.data }
    }

    fun getWallet(): a90<WalletModel> {
        return walletService.wallet.G { it.data }
    }

    fun saveLocalPaymentMethod(paymentFeeMethodLocal: PaymentFeeMethod): a90<Boolean> {
        // Preferences are written before true is emitted, so a caller reacting to true reads the
        // new method.
        return a90.h<Boolean> { emitter ->
            preferences.saveInsurancePaymentFeeMethod(paymentFeeMethodLocal)
            emitter.d(true)
            emitter.b()
        }.t { onChangePaymentMethod.d(paymentFeeMethodLocal) }

    }

    /*
    * request return order api
    * */
    fun requestReturnOrder(
        insuranceId: Int,
        requestReturnOrder: RequestReturnOrder
    ): a90<ResponseReturnOrder?> {
        return insuranceService.reportReturnOrderWithPolicy(
            insuranceId,
            requestReturnOrder
        ).G { it.data }
    }

    fun createEPayTransaction(createTransactionPaymentData: CreateTransactionPaymentData): a90<EPayInfoModel?> {
        return insuranceService.paidByEpay(createTransactionPaymentData)
            .G { it.data }
    }

    fun payWithMomo(momoPaymentRequest: MomoPaymentRequest): a90<BaseResponse<Boolean>?> {
        return insuranceService.paidByMomo(momoPaymentRequest)
    }

    fun createPaymentTransaction(createTransactionPaymentData: CreateTransactionPaymentData): a90<BaseResponse<PaymentModel>?> {
        return insuranceService.paidByZaloApp(createTransactionPaymentData)
    }

    fun createZaloPayTransaction(createTransactionPaymentData: CreateTransactionPaymentData): a90<ZaloPayInfoModel?> {
        return insuranceService.getZaloPayInfo(createTransactionPaymentData).G { it.data }
    }

    fun createCashTransaction(createTransactionPaymentData: CreateTransactionPaymentData): a90<AddCashMoneySuccess?> {
        return insuranceService.createDepositRequest(createTransactionPaymentData).G { it.data }
    }

    /* create new transaction for shipper wallet */
    fun createShipperWalletTransaction(shipperWalletRequest: ShipperWalletBodyCreateTransaction): a90<BaseResponse<InsuranceModel?>> {
        return insuranceService.paidByShipperWallet(shipperWalletRequest)
    }

    fun getBankList(methodName: String): a90<BaseResponse<List<BankModel?>>> {
        return insuranceService.getBanksByPaymentMethod(methodName)
    }

    fun getIglooPackages(): a90<List<InsurancePackages>> {
        return insuranceIglooService.config.G { it.data }
    }

    fun getPackagesWithLastPurchased(): a90<List<InsurancePackages>> {
        // Igloo packages come first and VBI packages are appended after them. A null data list on
        // either side counts as empty rather than failing.
        return insuranceIglooService.config.G { it.data ?: emptyList() }.y { listPackage ->
            insuranceVbiService.packages.G {
                val ls = listPackage.toMutableList()
                ls.addAll(it.data ?: emptyList())
                ls
            }
        }.y { listPackage ->
            getPolicyList().G { lastPackagePurchased ->
                val packageIgloo =
                    lastPackagePurchased.find { it.policyPackage.slug == InsurancePackageType.IGLOO }
                val packageVbi =
                    lastPackagePurchased.find { it.policyPackage.slug == InsurancePackageType.VBI }
                // Only the first package with each slug receives lastedPackages; later duplicates
                // keep their own value.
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

    fun getContractSample(): a90<BaseResponse<ContractSampleResponse?>> {
        return insuranceIglooService.sampleContract
    }

    /**
     * Return [PaymentFeeMethod] saved in shared prefer if exist else call api and save.
     * This method is asynchronous, use on Observable.
     */
    fun observeIglooPaymentMethod(): a90<PaymentFeeMethod> {
        return getLocalPaymentMethod(InsuranceProvider.IGLOO)
            .I(onChangePaymentMethod)
    }

    fun observeVbiPaymentMethod(): a90<PaymentFeeMethod> {
        return getLocalPaymentMethod(InsuranceProvider.VBI)
            .I(onChangePaymentMethod)
    }

    fun getIglooInsuranceDetail(policyId: Int): a90<InsuranceDetail?> {
        return insuranceService.getPolicyContract(policyId).G { it.data }
    }

    fun getVbiInsuranceDetail(policyId: Int): a90<InsuranceDetail?> {
        return insuranceVbiService.getContract(policyId).G { it.data }
    }

    /**
     * Call Igloo extend date API
     */
    @SuppressLint("CheckResult")
    fun getExtendDate(): a90<ExtendDateInsuranceModel> {
        return insuranceIglooService.extendDate.G { it.data }
    }

    /**
     * Get a [InsurancePackages] of type IGLOO
     */
    @SuppressLint("CheckResult")
    fun getIglooPackage(): a90<InsurancePackages?> {
        return getIglooPackages()
            .G { it.first { pack -> pack.slug == InsurancePackageType.IGLOO } }
    }

    /**
     * Get a [InsuranceRequestDetailModel] application for Igloo
     */
    @SuppressLint("CheckResult")
    fun getIglooRequestDetail(): a90<InsuranceRequestDetailModel?> {
        return getIglooPackages()
            .G { it.first { pack -> pack.slug == InsurancePackageType.IGLOO } }
            .y { iglooPackage ->
                getExtendDate().G { ex ->
                    InsuranceRequestDetailModel(
                        registerPackageId = iglooPackage.registerPackageId,
                        price = iglooPackage.price,
                        startDate = ex.startAt,
                        endDate = ex.endAt
                    )
                }
            }
    }

    /**
     * Chooses which payment-methods endpoint getLocalPaymentMethod calls when no method is saved
     * yet.
     */
    enum class InsuranceProvider {
        IGLOO,
        VBI
    }
}
