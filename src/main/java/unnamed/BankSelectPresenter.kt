/*
 * Loads the banks for the saved payment method, filters them by name or alias and tracks which one
 * the user picked. showPaymentMethod must run first, because until it stores bankList, filterBanks
 * and showBank return without doing anything. filterBanks keeps the matches in filteredBanks.
 * showBank marks the selection in that list when it is non-empty, otherwise in the full list.
 * showAccountName writes the selection into the saved payment method and saves it in the
 * background.
 */
package unnamed

import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Locale
import lozi.loship_driver.model.account_bank.BankModel
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName
import lozi.loship_driver.model.response.BaseResponse
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.android.schedulers.AndroidSchedulers

internal class BankSelectPresenter(view: BankListView?) : BasePresenter<BankListView>(view), PaymentDetailsView {
    private var bankList: List<BankModel>? = null
    private var selectedBank: BankModel? = null
    /**
     * Holds the same BankModel objects as bankList, so marking one as selected here also marks it
     * in the full list.
     */
    private var filteredBanks: MutableList<BankModel> = ArrayList()
    private val repository: InsuranceUseCase = InsuranceUseCase.instance
    override fun showPaymentMethod(paymentMethod: PaymentMethodName) {
        view!!.showLoading()
        val current = repository.getSavedPaymentMethod()!!
        // The request uses the saved method's name in lower case, and the passed paymentMethod is
        // not read. The work runs on the io scheduler and results arrive on the main thread.
        addSubscription(repository.getBankList(current.method.name.lowercase(Locale.getDefault()))
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response: BaseResponse<List<BankModel>>? ->
                    view!!.hideLoading()
                    // Stored so that later filter and selection calls have a list to work on.
                    bankList = response!!.data
                    view!!.showBanks(bankList)
                }, Consumer { t: Throwable? ->
                    t!!.printStackTrace()
                    view!!.hideLoading()
                    view!!.showError(t.message)
                })
        )
    }

    override fun showAccountName(bankSelectedCode: String) {
        val current = repository.getSavedPaymentMethod()
        // Copies the current selection, which may still be null, into the saved method before
        // saving.
        selectedBank.let {
            current?.paymentMethod?.bankModel = it
        }
        if (current != null) {
            // Saved on the io scheduler with no-op consumers, so neither the result nor an error
            // reaches the view.
            addSubscription(repository.saveLocalPaymentMethod(current)
                    .subscribeOn(io())
                    .subscribe(NoOpBooleanConsumer, NoOpThrowableConsumer))
        }
    }

    override fun showBank(bankModel: BankModel) {
        if (bankList == null) {
            return
        }
        selectedBank = bankModel
        selectedBank!!.selected = true
        // An active filter with matches gets the selection update. An empty filteredBanks, whether
        // from no filter, a blank query or no matches, falls back to the full list.
        when (filteredBanks.isNotEmpty()) {
            true -> updateSelection(bankModel, filteredBanks)
            else -> bankList?.apply {
                updateSelection(bankModel, this)
            }
        }
    }

    override fun filterBanks(query: String) {
        // Cleared before the null check, so each filter call drops the previous matches.
        filteredBanks = ArrayList()
        bankList ?: return

        val listBank = bankList!!
        if (query.trim().isEmpty()) {
            view!!.showBanks(listBank)
            return
        }

        val lowerQuery = query.lowercase(Locale.getDefault())
        listBank.indices.forEach {
            val bankName = listBank[it].name.lowercase(Locale.getDefault())
            // Case-insensitive substring match on name or alias. For example, a query of "ab"
            // matches an alias containing "AB". A query that matches nothing leaves filteredBanks
            // empty and shows an empty list.
            if (bankName.contains(lowerQuery) || listBank[it].alias.lowercase(Locale.getDefault()).contains(lowerQuery)) {
                filteredBanks.add(listBank[it])
            }
        }
        view!!.showBanks(filteredBanks)
    }

    /** Marks only the bank with the same id as selected and refreshes the shown list. */
    private fun updateSelection(bankModel: BankModel, list: List<BankModel>) {
        (0 until list.size).forEach {
            list[it].selected = bankModel.id == list[it].id
        }
        view!!.updateBanks(list)
    }


    /** The bank list is not paged; this is the presenter's own next-page request. */
    override fun loadMore() {
        super<BasePresenter>.loadMore()
    }

    /** The picker shows no account number. */
    override fun showAccountNumber(str: String) {
    }

    override fun onDetach() {

    }

    object NoOpThrowableConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    object NoOpBooleanConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {

        }
    }
}
