/*
 * A dialog fragment for editing one order line's dish name, quantity and price. newInstance stores
 * the line and order as arguments, and onActivityCreated reads them back and passes them to the
 * presenter. Text watchers and the plus and minus buttons all re-run one validation rule that
 * enables or disables the confirm button. Confirm reads the three fields and sends them to
 * presenter.changeOrderLine. The loading and error callbacks switch the progress bar and the
 * confirm button between busy and ready.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import lozi.loship_driver.R
import lozi.loship_driver.R.id as ViewIds
import lozi.loship_driver.model.LineModel
import lozi.loship_driver.model.OrderModel
import lozi.loship_driver.widget.EditTextEx
import lozi.loship_driver.widget.TextViewEx

class ChangeOrderLineFragment : BaseMvpFragment<OrderLineContract>(), OrderLineView {

    /**
     * Fills the header labels, so position 3 and quantity 2 show as "3. " and "x2". The minus icon
     * is then refreshed from the editable quantity field, not from line.quantity.
     */
    override fun bindLine(line: LineModel) {
        view!!.findViewById<TextViewEx>(ViewIds.tv_custom_name).text = line.name
        view!!.findViewById<TextViewEx>(ViewIds.tv_position).text = "${line.position}. "
        view!!.findViewById<TextViewEx>(ViewIds.tv_quantity).text = "x${line.quantity}"

        refreshMinusButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The keys must match those written in newInstance. Both casts are to non-null types, so a
        // missing argument throws here instead of reaching the presenter as null.
        val line = arguments?.getSerializable("LINE") as LineModel
        val order = arguments?.getSerializable("ORDER") as OrderModel

        presenter.bindOrderLine(line, order)

        // Swallow clicks on the root so they don't reach the views behind the dialog
        view.setOnClickAction {}

        view!!.findViewById<Button>(ViewIds.btnClose).setOnClickAction {
            hideKeyboard(activity, view)
            popBack()
        }

        view!!.findViewById<ImageButton>(ViewIds.btnMinus).setOnClickAction {
            changeQuantity(false)
        }

        view!!.findViewById<ImageButton>(ViewIds.btnPlus).setOnClickAction {
            changeQuantity(true)
        }

        // The price field also gets a DecimalTextWatcher, whose callback re-runs the
        // confirm-button check.
        DecimalTextWatcher(view!!.findViewById<EditTextEx>(ViewIds.edt_price)) { refreshConfirmButton() }

        view!!.findViewById<Button>(ViewIds.btnConfirm).setOnClickAction {
            // The debounced revalidation may not have run yet, so check the input here as well.
            if (!isInputValid()) {
                refreshConfirmButton()
                return@setOnClickAction
            }
            val dishName = view!!.findViewById<EditTextEx>(ViewIds.edtDishName).text.toString()
            val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
            val priceDish =
                view!!.findViewById<EditTextEx>(ViewIds.edt_price).toMoney()
            presenter.changeOrderLine(dishName, quantity, priceDish)
        }

        // Each watcher's subscription goes through addDisposable and is observed on the main
        // thread, because the handlers touch views. Only the quantity watcher also refreshes the
        // minus icon, since only quantity affects it.
        val watcherEdtQuantity = TextChangeWatcher(100)
        view!!.findViewById<EditText>(ViewIds.edtQuantity).addTextChangedListener(watcherEdtQuantity)
        addDisposable(
            watcherEdtQuantity.textChanges()
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe({
                    refreshMinusButton()
                    refreshConfirmButton()
                }, {
                    it.printStackTrace()
                })
        )

        val watcherEdtDishName = TextChangeWatcher(100)
        view!!.findViewById<EditTextEx>(ViewIds.edtDishName).addTextChangedListener(watcherEdtDishName)
        addDisposable(
            watcherEdtDishName.textChanges()
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe({
                    refreshConfirmButton()
                }, {
                    it.printStackTrace()
                })
        )

        val watcherEdtPrice = TextChangeWatcher(100)
        view!!.findViewById<EditTextEx>(ViewIds.edt_price).addTextChangedListener(watcherEdtPrice)
        addDisposable(
            watcherEdtPrice.textChanges()
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe({
                    refreshConfirmButton()
                }, {
                    it.printStackTrace()
                })
        )

        // Sets the initial button states before the user types anything.
        refreshMinusButton()

        refreshConfirmButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_change_order_line, container, false)
    }

    /**
     * Undoes what showLoading did (hidden progress bar, restored label, enabled button) so the
     * user can retry, then reports the failure in a toast.
     */
    override fun showError() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).hide()
        val btnConfirm = view!!.findViewById<Button>(ViewIds.btnConfirm)
        btnConfirm.text = getString(R.string.action_confirm)
        btnConfirm.isEnabled = true
        showToast(getString(R.string.message_error))
    }

    override fun showLoading() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).show()
        val btnConfirm = view!!.findViewById<Button>(ViewIds.btnConfirm)
        // The label is blanked and the button disabled while busy, so confirm cannot be pressed
        // again until hideLoading or showError restores it.
        btnConfirm.text = ""
        btnConfirm.isEnabled = false
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).hide()
        val btnConfirm = view!!.findViewById<Button>(ViewIds.btnConfirm)
        btnConfirm.text = getString(R.string.action_confirm)
        btnConfirm.isEnabled = true
    }

    /**
     * Closes the dialog through popBackOk rather than the plain popBack used by the close button.
     */
    override fun dismissDialog() {
        popBackOk()
    }

    /**
     * Plus has no upper bound. Minus stops at 1, so 3 becomes 2 but 1 stays 1. The buttons are
     * refreshed directly instead of waiting for the quantity watcher that setText also triggers.
     */
    private fun changeQuantity(isPlus: Boolean) {
        val tvQuantity = view!!.findViewById<EditText>(ViewIds.edtQuantity)
        var quantity = tvQuantity.toInt()
        if (isPlus) {
            quantity++
        } else {
            if (quantity > 1) {
                quantity--
            }
        }
        tvQuantity.setText("$quantity")

        refreshMinusButton()
        refreshConfirmButton()
    }

    override fun createPresenter(): OrderLineContract {
        return OrderLinePresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the icon changes. The button stays clickable at quantity 1, where changeQuantity simply
     * leaves the value unchanged.
     */
    private fun refreshMinusButton() {
        val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
        if (quantity > 1) {
            view!!.findViewById<ImageButton>(ViewIds.btnMinus).setImageResource(R.drawable.ic_minus)
        } else {
            view!!.findViewById<ImageButton>(ViewIds.btnMinus).setImageResource(R.drawable.ic_minus_dis)
        }
    }

    private fun refreshConfirmButton() {
        val btnConfirm = view!!.findViewById<Button>(ViewIds.btnConfirm)
        btnConfirm.isEnabled = isInputValid()
    }

    /**
     * All rules must hold: quantity at least 1, price at least 1000 as read by toMoney, and a dish
     * name that is not blank. For example, a name of two spaces passes the empty check but fails
     * the trimmed check.
     */
    private fun isInputValid() = run {
        val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
        val price =
            view!!.findViewById<EditTextEx>(ViewIds.edt_price).toMoney()
        if (quantity < 1) {
            false
        } else if (price < 1000) {
            false
        } else if (view!!.findViewById<EditTextEx>(ViewIds.edtDishName).text.isNullOrEmpty()) {
            false
        } else if (view!!.findViewById<EditTextEx>(ViewIds.edtDishName).text.toString().trim().isEmpty()) {
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * The line and order go into the arguments bundle under the same keys that
         * onActivityCreated reads.
         */
        fun newInstance(line: LineModel, orderModel: OrderModel): ChangeOrderLineFragment {
            return ChangeOrderLineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("LINE", line)
                    putSerializable("ORDER", orderModel)
                }
            }
        }
    }
}
