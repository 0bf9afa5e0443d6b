/*
 * Shows a list of report reasons for an order, picked by the service id in the fragment arguments,
 * and turns a tapped reason into a call on the ReasonListener given through setListener. Each tap
 * is routed by the reason's ReportAction. If the shipper auto-accepted the order, the tap first
 * passes a locked-order confirmation. After that, several actions open an AlertDialog on the host
 * activity whose yes-labelled button reports the reason, while others report at once. Every path
 * ends in the lateinit listener, so setListener must come before any tap, and the fragment
 * dismisses itself only once an action actually runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R
import lozi.loship_driver.model.OrderModel
import lozi.loship_driver.model.defination.ReportAction
import lozi.loship_driver.model.report.Reason

class ReasonDialogFragment : BaseDialogFragment() {

    /**
     * Filled by loadReasons from the service id; it must be assigned before the adapter is built
     * in onActivityCreated, or reading this lateinit field throws.
     */
    private lateinit var reasons: MutableList<Reason>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent view; if the call yields null, an empty View is returned so
        // the override never returns null.
        return inflater?.inflate(R.layout.dialog_report_order_layout, null)
            ?: View(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing service id falls through to the default branch of loadReasons.
        val serviceId = arguments?.getString("SHIP_SERVICE_ID") ?: ""
        // Null when no order was passed, and then confirmOrderAutoAccept runs actions without the
        // locked-order prompt; a stored value of another type would throw on this cast.
        val model = arguments?.getSerializable("ORDER_MODEL") as OrderModel?
        loadReasons(serviceId)
        val ctx = requireContext()
        // Inside each action lambda, it still means the tapped Reason because those lambdas take
        // no parameter. dismiss() sits inside them, so the fragment closes only after the
        // auto-accept check lets the action run, and actions with no branch leave it open.
        val clickListener: (Reason) -> Unit = {
            when(it.action) {
                // Customer cancel and avoided phone share the generic confirm dialog, which ends
                // in onCancelReason.
                ReportAction.CANCEL_BY_CUSTOMER -> confirmOrderAutoAccept(model) { showCancelDialog(it.name); dismiss() }
                ReportAction.AVOID_PHONE -> confirmOrderAutoAccept(model) { showCancelDialog(it.name); dismiss() }
                ReportAction.CANCEL_BY_MERCHANT_SOLD_OUT -> confirmOrderAutoAccept(model) { showSoldOutDialog(it.name); dismiss() }
                // Merchant closed is the only action reported through onReportReason rather than
                // onCancelReason.
                ReportAction.CANCEL_BY_MERCHANT_CLOSE -> confirmOrderAutoAccept(model) { reportMerchantClosedReason(it.name); dismiss() }
                ReportAction.DEVICE_ISSUE -> confirmOrderAutoAccept(model) { showMotoCancelDialog(it.name); dismiss() }
                ReportAction.USER_CHEATING -> confirmOrderAutoAccept(model) { showUserCheatingDialog(it.name); dismiss() }
                // Invalid product and inactive merchant skip any second dialog and go straight to
                // onCancelReason.
                ReportAction.INVALID_PRODUCT -> confirmOrderAutoAccept(model) { reportInvalidProductReason(it.name); dismiss() }
                ReportAction.MERCHANT_NOT_ACTIVE -> confirmOrderAutoAccept(model) { reportMerchantNotActiveReason(it.name); dismiss() }
                // The other-reason choice goes through the pending-choice check before onProceed
                // is called.
                ReportAction.ANOTHER -> confirmOrderAutoAccept(model) { checkPendingAndProceed(); dismiss() }
                else -> {}
            }
        }
        // reasons was already assigned by loadReasons above; the adapter hands the tapped Reason
        // back through clickListener.
        val adapter = ReasonAdapter(ctx, reasons, clickListener)
        // requireView works here because onCreateView has already returned the inflated layout.
        requireView().findViewById<RecyclerView>(R.id.lv_reason).layoutManager = LinearLayoutManager(ctx)
        requireView().findViewById<RecyclerView>(R.id.lv_reason).adapter = adapter
    }

    private fun checkPendingAndProceed() {
        // The list read from preferences decides whether onProceed runs at once or only after the
        // driver confirms the limit warning.
        val pendingChoices = LoshipPreferences.getInstance().getAnotherReasonToday()
        // An empty list means the limit dialog has to be confirmed first
        if (pendingChoices.isNotEmpty()) {
            mListener.onProceed()
        } else {
            // onProceed runs only if the yes-labelled button of the limit dialog is pressed; the
            // other button just cancels the dialog.
            showLimitDialog(object : ActionCallback {
                override fun onAction() {
                    mListener.onProceed()
                }
            })
        }
    }

    private fun reportMerchantClosedReason(reason: String) {
        mListener.onReportReason(reason)
    }

    private fun reportMerchantNotActiveReason(reason: String) {
        mListener.onCancelReason(reason)
    }

    private fun reportInvalidProductReason(reason: String) {
        mListener.onCancelReason(reason)
    }

    private fun loadReasons(serviceId: String) {
        // Every branch assigns a list, so reasons is always set once this returns; two named ids
        // plus every unknown or missing id get getMerchantCloseReasons.
        reasons = when (serviceId) {
            "losupply" -> ReportReasons.getSoldOutAndCloseReasons()
            "lomart" -> ReportReasons.getMerchantReasons()
            "losend" -> ReportReasons.getRegulationReasons()
            "loship" -> ReportReasons.getMerchantCloseReasons()
            "loxe" -> ReportReasons.getReasonsWithoutCheating()
            "loads" -> ReportReasons.getCustomerCancelReasons()
            "lohoa" -> ReportReasons.getFallbackReasons()
            "lomed" -> ReportReasons.getPrimaryReasons()
            "lopet" -> ReportReasons.getSecondaryReasons()
            "lozat" -> ReportReasons.getMerchantInactiveReasons()
            "loziOnLoship" -> ReportReasons.getAllReasons()
            "lobeauty" -> ReportReasons.getMerchantCloseReasons()
            else -> ReportReasons.getMerchantCloseReasons()
        }
    }


    /**
     * Must be called before the user taps a reason or answers any dialog, because every path reads
     * mListener and an unset lateinit field throws.
     */
    fun setListener(listener: ReasonListener) {
        this.mListener = listener
    }

    private lateinit var mListener: ReasonListener

    private fun showCancelDialog(
        reason: String
    ) {
        // The dialog is built on the host activity; if the fragment is detached, nothing is shown
        // and the reason is never reported.
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            // The message is the cancel prefix, a space, the reason name, a period, a space, then
            // the follow-up text; for a reason named Busy it reads prefix Busy. follow-up.
            dialogBuilder.setMessage(resources.getString(R.string.dialog_confirm_order_cancel).toString() + " " + reason + ". " + resources
                .getString(R.string.dialog_confirm_order_cancel_next))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                // The listener hears of the cancel only when yes is pressed; the no button merely
                // cancels the dialog.
                mListener.onCancelReason(reason)
            }
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_no),
                OrderCancelNoListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    private fun showMotoCancelDialog(
        reason: String
    ) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            // Same message layout as the generic cancel dialog, but the follow-up text is the
            // device-issue variant.
            dialogBuilder.setMessage(resources.getString(R.string.dialog_confirm_order_cancel).toString() + " " + reason + ". " + resources
                .getString(R.string.dialog_confirm_order_cancel_moto))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                mListener.onCancelReason(reason)
            }
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_no),
                MotoDialogCancelListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    /**
     * The callback runs only from the yes-labelled button, which here is set as the negative
     * button, so the wrapped action and its dismiss() wait for that choice.
     */
    private fun showAutoAcceptLockedDialog(callback: ActionCallback) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(resources.getString(R.string.auto_accept_order_description_locked_dialog))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                callback.onAction()
            }
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_no),
                AutoAcceptDialogCancelListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    /**
     * The message is fixed and does not include the reason; the reason reaches onCancelReason only
     * on yes.
     */
    private fun showSoldOutDialog(reason: String) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(resources.getString(R.string.dialog_confirm_order_cancel_merchat_sold_out))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                mListener.onCancelReason(reason)
            }
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_no),
                SoldOutDialogCancelListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    /**
     * As in the locked and limit dialogs, yes is the negative button here, and it triggers the
     * cancel.
     */
    private fun showUserCheatingDialog(reason: String) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(resources.getString(R.string.dialog_warning_reportOrder_user_cheating))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                mListener.onCancelReason(reason)
            }
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_no),
                CheatingDialogCancelListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    /**
     * Shows a fixed warning and forwards to callback only on yes; declining leaves onProceed
     * uncalled and the fragment open.
     */
    private fun showLimitDialog(callback: ActionCallback) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(resources.getString(R.string.dialog_warning_reportOrder_limit))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setNegativeButton(resources.getString(R.string.dialog_confirm_order_yes)
            ) { dialog, _ ->
                dialog.cancel()
                callback.onAction()
            }
            dialogBuilder.setPositiveButton(resources.getString(R.string.dialog_confirm_order_no),
                LimitDialogCancelListener
            )
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    // Orders auto-accepted by the shipper need an extra confirmation before the action runs
    private fun confirmOrderAutoAccept(model: OrderModel?, action: () -> Unit) {
        // Without an order there is no auto-accept flag to check, so the action runs immediately.
        if (model == null) {
            action()
            return
        }
        if (model.isAutoAcceptedByShipper) {
            // Wraps the lambda so the locked dialog can run it after confirmation, for example the
            // cancel dialog followed by dismiss.
            val callback = AutoAcceptCallback(action)
            showAutoAcceptLockedDialog(callback)
        } else {
            action()
        }
    }

    /**
     * onCancelReason and onReportReason receive the reason's name; onProceed carries no data and
     * is reached only through the other-reason path.
     */
    interface ReasonListener {
        fun onCancelReason(reason: String)
        fun onProceed()
        fun onReportReason(reason: String)
    }

}
