/*
 * Lets the user change the quantity of one order line. newInstance puts the line and the order
 * into the arguments, and onActivityCreated reads them, binds them to ChangeQuantityPresenter and
 * wires up the buttons and the text field. bindLine fills the labels and records originalQuantity.
 * After every edit the minus icon and the confirm button are recomputed against originalQuantity.
 * Confirm passes the typed number to presenter.changeQuantity, and the loading, error and retry
 * callbacks then restore or close the dialog.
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
import lozi.loship_driver.model.defination.SelectionType
import lozi.loship_driver.widget.TextViewEx

class OrderLineQuantityDialog : BaseMvpFragment<ChangeQuantityContract.Presenter>(),
    OrderLineView {
    /**
     * Set in bindLine; the confirm button stays disabled while the field holds this value.
     */
    private var originalQuantity: Int = 0

    override fun createPresenter(): ChangeQuantityPresenter {
        return ChangeQuantityPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // swallow clicks on the root view
        setOnClickAction(view) {

        }
        // These casts throw when the arguments are missing, so the dialog must be built with
        // newInstance.
        val line: LineModel = arguments?.getSerializable("LINE") as LineModel
        val order: OrderModel = arguments?.getSerializable("ORDER") as OrderModel
        presenter.bind(line, order)
        setOnClickAction(view) {}
        setOnClickAction(view!!.findViewById(ViewIds.btnCancel)) {
            hideKeyboard(context, view)
            popBack()
        }

        setOnClickAction(view!!.findViewById(ViewIds.btnMinus)) {
            adjustQuantity(false)
        }
        setOnClickAction(view!!.findViewById(ViewIds.btnPlus)) {
            adjustQuantity(true)
        }

        setOnClickAction(view!!.findViewById(ViewIds.btnConfirm)) {
            // The debounced revalidation may not have run yet, so an emptied field is checked here
            // as well.
            val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
            // A zero only disables the button again through updateConfirmButton, and nothing is
            // sent.
            if (quantity == 0) {
                updateConfirmButton(originalQuantity)
                return@setOnClickAction
            }
            presenter.changeQuantity(quantity);
        }

        val textChangeWatcher = TextChangeWatcher(100L)

        view!!.findViewById<EditText>(ViewIds.edtQuantity)
            .addTextChangedListener(textChangeWatcher);

        // Each text change arrives on the main scheduler and recomputes the minus icon and the
        // confirm state, so typed values are checked the same way as button changes.
        val textObservable =
            textChangeWatcher.textChanges().compose(SchedulerProvider2.getMainScheduler<String>());

        val disposable = textObservable.subscribe({
            updateMinusIcon()
            updateConfirmButton(originalQuantity)
        }, Throwable::printStackTrace)

        // Stored alongside the fragment's other disposables so that it can be released together
        // with them.
        addDisposable(disposable)

    }

    /**
     * Example: plus turns 3 into 4, while minus on 1 leaves 1, so the buttons never go below 1;
     * typing can still produce 0, which the confirm handler catches. setText also fires the text
     * watcher, so the updates below run again shortly afterwards.
     */
    private fun adjustQuantity(increase: Boolean) {
        val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
        if (increase) {
            view!!.findViewById<EditText>(ViewIds.edtQuantity).setText("${quantity + 1}")
        } else {
            val newQuantity = if (quantity > 1) quantity - 1 else quantity
            view!!.findViewById<EditText>(ViewIds.edtQuantity).setText("${newQuantity}")
        }

        updateMinusIcon()
        updateConfirmButton(originalQuantity)
    }

    /**
     * The parameter is the reference value, not a new quantity. Example: with a reference of 2, a
     * field value of 2 or 0 disables confirm and 5 enables it.
     */
    private fun updateConfirmButton(newQuantity: Int) {
        val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()
        view!!.findViewById<Button>(ViewIds.btnConfirm).setEnabled(quantity != newQuantity && quantity != 0)
    }

    private fun updateMinusIcon() {
        val quantity = view!!.findViewById<EditText>(ViewIds.edtQuantity).toInt()

        // The minus button only changes its icon here and stays clickable; adjustQuantity is what
        // keeps the value at 1.
        if (quantity <= 1) {
            view!!.findViewById<ImageButton>(ViewIds.btnMinus)
                .setImageResource(R.drawable.ic_minus_dis)
        } else {
            view!!.findViewById<ImageButton>(ViewIds.btnMinus)
                .setImageResource(R.drawable.ic_minus)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from super is discarded, and the dialog layout is inflated instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_option_change_quantity_order_line,
            container,
            false
        )

    }

    override fun bindLine(line: LineModel) {
        originalQuantity = line.quantity
        val quantity = line.quantity.toString();
        view!!.findViewById<TextViewEx>(ViewIds.tvPosition).setText("${line.position}. ")
        view!!.findViewById<TextViewEx>(ViewIds.tvQuantity).setText("x${quantity}")
        view!!.findViewById<TextViewEx>(ViewIds.tvCustomName).setText(line.name)
        view!!.findViewById<EditText>(ViewIds.edtQuantity).setText("${line.quantity}")


        // A null or empty list hides the options view. Any other value goes to showCustomOptions.
        if ((line.customs?.isEmpty() != false)) {
            view!!.findViewById<TextViewEx>(ViewIds.tvCustomOption).hide()
        } else {
            showCustomOptions(line)
        }

        updateMinusIcon()
        // The field was just set to line.quantity, so confirm starts out disabled.
        updateConfirmButton(line.quantity)

    }

    /**
     * bindLine calls this only when customs is non-empty. Example: a MULTI_CHOICE option "Ice"
     * with quantity 2 becomes "Ice  x2", and each option goes on its own line.
     */
    private fun showCustomOptions(line: LineModel) {
        val builder = StringBuilder()
        for (custom in line.customs) {
            for (customOption in custom.customOptions) {
                var option = customOption.value
                if(custom.selectionType == SelectionType.MULTI_CHOICE){
                    option+="  x${customOption.quantity}"
                }
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(option)
            }
        }

        view!!.findViewById<TextViewEx>(ViewIds.tvCustomOption).setText(builder.toString())
    }

    /**
     * While a request runs, the confirm button is blanked and disabled; hideLoading and showError
     * restore its label and enable it no matter what the field holds.
     */
    override fun showLoading() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).show()
        view!!.findViewById<Button>(ViewIds.btnConfirm).setText("")
        view!!.findViewById<Button>(ViewIds.btnConfirm).setEnabled(false)
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).hide()
        view!!.findViewById<Button>(ViewIds.btnConfirm).setText(getString(R.string.confirm_change_quantity_orderline))
        view!!.findViewById<Button>(ViewIds.btnConfirm).setEnabled(true)
    }

    override fun showError() {
        view!!.findViewById<ProgressBar>(ViewIds.viewLoading).hide()
        view!!.findViewById<Button>(ViewIds.btnConfirm)
            .setText(getString(R.string.confirm_change_quantity_orderline))
        view!!.findViewById<Button>(ViewIds.btnConfirm).setEnabled(true)
        showToast(getString(R.string.message_error))
    }

    /**
     * Closes the dialog through popBackOk.
     */
    override fun onRetry() {
        popBackOk()
    }

    companion object {

        fun newInstance(line: LineModel, orderModel: OrderModel): OrderLineQuantityDialog {
            val dialog = OrderLineQuantityDialog().apply {
                arguments = (Bundle().apply {
                    putSerializable("LINE", line)
                    putSerializable("ORDER", orderModel)
                })
            }
            return dialog;
        }
    }
}
