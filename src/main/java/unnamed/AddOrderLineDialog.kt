/*
 * Collects a new order line (dish name, quantity and price) for an order passed in through the
 * fragment arguments, and hands it to the presenter built by createPresenter. The click handlers
 * and three text-change streams all feed the same checks: isInputValid decides whether confirm is
 * enabled, and updateMinusIcon reflects whether the quantity can go lower. On confirm the
 * presenter calls back into showLoading, showFailure, hideLoading or dismissDialog. The order must
 * be stored with setOrder before any addOrderLine call, which onActivityCreated guarantees by
 * setting it before wiring the confirm button.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.dialog_add_new_order_line.*
import lozi.loship_driver.R
import lozi.loship_driver.model.OrderModel

class AddOrderLineDialog : BaseMvpFragment<IAddOrderLinePresenter>(), AddOrderLineView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_add_new_order_line, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setOnClickAction(btnClose) { popBack() }

        // The cast is to a non-null type, so a dialog created without the "ORDER" argument throws
        // here; newInstance is the way that puts it there.
        val order = arguments?.getSerializable("ORDER") as OrderModel
        presenter.setOrder(order)

        setOnClickAction(view) {}

        setOnClickAction(btnMinus) {
            adjustQuantity(false)
        }

        setOnClickAction(btnPlus) {
            adjustQuantity(true)
        }

        setOnClickAction(btnConfirm) {
            // The debounced revalidation may not have run yet, so check the input here as well.
            if (!isInputValid()) {
                updateConfirmButton()
                return@setOnClickAction
            }
            val dishName: String = edtDishName.text.toString()
            // These reads run only after isInputValid passed, so quantity is at least 1, price at
            // least 1 and the name is not blank.
            val quantity: Int = edtQuantity.toInt()
            val price: Double = edt_price.toMoney()

            presenter.addOrderLine(
                    dishName = dishName,
                    quantity = quantity,
                    price = price
            )
        }

        // The price field gets both this watcher and the debounced one below; each only
        // re-evaluates the confirm button.
        DecimalTextWatcher(edt_price) {
            updateConfirmButton()
        }

        // tell me if edtQuantity's text changes
        val quantityWatcher = TextChangeWatcher(100L)
        // The stream is added with addDisposable, so it is tied to the fragment's disposable
        // bookkeeping rather than left running. Besides typing, setText from adjustQuantity also
        // arrives here, so the icon and button are refreshed again after the stream's delay.
        edtQuantity.addTextChangedListener(quantityWatcher)
        addDisposable(
                quantityWatcher.textChanges()
                        .compose(SchedulerProvider2.applySchedulers())
                        .subscribe(
                                {
                                    updateMinusIcon()
                                    updateConfirmButton()
                                },
                                Throwable::printStackTrace
                        ))

        // tell me if edtDishName's text changes
        val dishNameWatcher = TextChangeWatcher(100L)
        edtDishName.addTextChangedListener(dishNameWatcher)
        addDisposable(
                dishNameWatcher.textChanges()
                        .compose(SchedulerProvider2.applySchedulers())
                        .subscribe(
                                { updateConfirmButton() },
                                Throwable::printStackTrace
                        ))

        // tell me if edt_price's text changes
        val priceWatcher = TextChangeWatcher(100L)
        edt_price.addTextChangedListener(priceWatcher)
        addDisposable(
                priceWatcher.textChanges()
                        .compose(SchedulerProvider2.applySchedulers())
                        .subscribe(
                                { updateConfirmButton() },
                                Throwable::printStackTrace
                        ))

        // Sets the initial state before any text changes arrive, so an empty form starts with
        // confirm disabled.
        updateConfirmButton()
        updateMinusIcon()
    }

    override fun createPresenter(): IAddOrderLinePresenter = AddOrderLinePresenter(this)

    /**
     * The button text is cleared and the button disabled while the request runs, which blocks a
     * second submission.
     */
    override fun showLoading() {
        show(viewLoading)
        btnConfirm.text = ""
        btnConfirm.isEnabled = false
    }

    /**
     * Restores the label and re-enables confirm so the user can retry after the error toast.
     */
    override fun showFailure() {
        hide(viewLoading)
        btnConfirm.setText(R.string.action_confirm)
        btnConfirm.isEnabled = true
        showToast(getString(R.string.message_error))
    }

    override fun hideLoading() {
        hide(viewLoading)
    }

    override fun dismissDialog() {
        popBackOk()
    }

    private fun updateConfirmButton() {
        btnConfirm.isEnabled = isInputValid()
    }

    /**
     * The minus step never goes below 1: from 3 it gives 2, but from 1 it writes 1 again. Plus has
     * no upper bound.
     */
    private fun adjustQuantity(plus: Boolean) {
        val oldQuantity = edtQuantity.toInt()
        if (plus)
            edtQuantity.setText((oldQuantity + 1).toString())
        else
            edtQuantity.setText(
                    if (oldQuantity > 1) ((oldQuantity) - 1).toString()
                    else
                        oldQuantity.toString()
            )

        updateMinusIcon()
    }

    private fun updateMinusIcon() {
        if (edtQuantity.toInt() <= 1) {
            btnMinus.setImageResource(R.drawable.ic_minus_dis)
        } else {
            btnMinus.setImageResource(R.drawable.ic_minus)
        }
    }

    /**
     * Each rule must hold for confirm to be enabled; for example a price of 0.5 fails the price <
     * 1 check even with a valid name and quantity.
     */
    private fun isInputValid(): Boolean {
        val quantity = edtQuantity.toInt()
        val price = edt_price.toMoney()

        if (quantity < 1) return false

        if (price < 1) return false

        // The trim check rejects names made only of spaces, such as "   ", which are not empty.
        if (edtDishName.text.isNullOrEmpty() || edtDishName.text.trim().isEmpty()) {
            return false
        }

        return true
    }

    companion object {
        /**
         * Stores the order under the same "ORDER" key that onActivityCreated reads back.
         */
        fun newInstance(orderModel: OrderModel): AddOrderLineDialog {
            val f = AddOrderLineDialog()
            f.arguments = Bundle().also {
                it.putSerializable("ORDER", orderModel)
            }

            return f
        }
    }
}
