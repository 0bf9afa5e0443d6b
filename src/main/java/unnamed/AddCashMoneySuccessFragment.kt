/*
 * Shows the result of a cash top-up as a single list item and lets the user cancel the request
 * through a confirmation dialog. newInstance stores the result in the arguments bundle, and
 * onViewCreated reads it back and hands it to the presenter. The presenter answers through
 * publishSuccess, showError, goBack or showCancelDialog. publishSuccess replaces the
 * AddCashMoneyEvent item registered in setupAdapter and passes this fragment along as its cancel
 * listener.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import lozi.loship_driver.R
import lozi.loship_driver.model.AddCashMoneySuccess

class AddCashMoneySuccessFragment : BaseCollectionFragment<IAddCashMoneyPresenter>(), IAddCashMoneyView, CancelDialogListener {

    /**
     * Bundle key read from an instance by both newInstance and onViewCreated, so the writer and
     * the reader always agree on it.
     */
    private val successKey = "ADD_CASH_MONEY_SUCCESS"

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_money_success
    }

    override fun createPresenter(): IAddCashMoneyPresenter? {
        return AddCashMoneyPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackButton()
        arguments?.apply {
            // The cast expects a non-null AddCashMoneySuccess under the key, so the fragment
            // should be built through newInstance.
            presenter.onAddMoneySuccess(getSerializable(successKey) as AddCashMoneySuccess)
        }
    }

    private fun setupViews() {

    }

    private fun setupBackButton() {
        // The view is non-null here because this runs from onViewCreated.
        view!!.findViewById<Button>(R.id.backButton).setOnClickAction {
            activity?.onBackPressed()
        }
    }

    override fun setupAdapter() {
        addItem(AddCashMoneyEvent::class.java)
    }

    override fun showError(errorMessage: String?) {
        errorMessage?.apply {
            // A null message falls back to a generic error string.
            showToast(this)
        } ?: showToast(getString(R.string.error_not_support_without_code))
    }

    override fun publishSuccess(addCashMoneySuccess: AddCashMoneySuccess) {
        adapter.setItem(AddCashMoneyEvent::class.java, AddCashMoneyEvent(addCashMoneySuccess, this))
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun onRequestStarted() {}

    override fun onRequestFinished() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showCancelDialog(moneyCashId: Int) {
        val builder = SpannableStringBuilder(getString(R.string.cancel_request_add_money))
        val dialog = PrimaryDialogFragment.FACTORY.newInstance()
        dialog.setDescription(builder)
        dialog.setPositive(getString(R.string.button_accept_cancel_request_add_money), object : ActionCallback {
            override fun onAction() {
                // Confirming passes the same id on to the presenter's requestAddMoney.
                presenter.requestAddMoney(moneyCashId)
            }
        })
        dialog.setNegative(getString(R.string.actionbar_back), object : ActionCallback {
            override fun onAction() {

            }
        })
        dialog.showDialog(fragmentManager!!, "")
    }

    companion object {

        fun newInstance(cash: AddCashMoneySuccess): AddCashMoneySuccessFragment {
            val fragment = AddCashMoneySuccessFragment()
            val bundle = Bundle()
            bundle.putSerializable(fragment.successKey, cash)
            fragment.arguments = bundle
            return fragment
        }
    }
}
