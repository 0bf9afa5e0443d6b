/*
 * Shows a list of report actions for one order and forwards the chosen action to a listener. The
 * options are built in onActivityCreated from the order's status, its service name and a partner
 * flag, shown in a RecyclerView, and every tap on a row ends with the dialog dismissed.
 * setListener has to be called before a row is tapped, because the listener is lateinit and is
 * read only inside the row click handler.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_report_order_layout.*
import lozi.loship_driver.R
import lozi.loship_driver.model.OrderModel
import lozi.loship_driver.model.defination.OrderStatus
import lozi.loship_driver.model.optional_report.OptionalReportAction
import lozi.loship_driver.model.optional_report.OptionalReportModel

class OrderReportDialog : BaseDialogFragment() {

    private lateinit var mListener: OptionalReportListener
    private lateinit var mOrder: OrderModel
    /**
     * For "loads" orders this is taken from the destination eatery rather than the eatery, and a
     * missing eatery counts as not a partner.
     */
    private var isPartner: Boolean = false
    private val reportOptions: MutableList<OptionalReportModel> = ArrayList()

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with no parent; if the inflater is null an empty View is returned so the method
        // still yields a non-null view.
        return inflater?.inflate(R.layout.dialog_report_order_layout, null) ?: View(context)
    }

    fun setListener(listener: OptionalReportListener) {
        mListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The non-null cast fails if the arguments lack "ORDER_MODEL", so callers must supply it.
        mOrder = arguments?.getSerializable("ORDER_MODEL") as OrderModel
        isPartner = mOrder.eatery?.isLoshipPartner ?: false
        // for "loads" orders the partner flag comes from the destination eatery
        if (mOrder.serviceName == "loads") {
            isPartner = mOrder.destinationEatery?.isLoshipPartner ?: false
        }

        // Tapping the outer container closes the dialog without choosing anything.
        setOnClickAction(rlContainer) {
            dismiss()
        }

        // Rows appear in the order they are added. A DONE order outside "loads" with a non-partner
        // eatery gets five rows: buyback, incorrect distance, contact, another reason, suspicious
        // order.
        when (mOrder.status) {
            OrderStatus.DONE -> {
                if (mOrder.serviceName != "loads") {
                    reportOptions.add(
                            OptionalReportModel(
                                    Resources.getString(R.string.general_action_requestBuyback),
                                    OptionalReportAction.REQUEST_BUY_BACK
                            ))

                    reportOptions.add(
                            OptionalReportModel(
                                    Resources.getString(R.string.general_action_IncorectDistance),
                                    OptionalReportAction.REQUEST_INCORRECT_DISTANCE
                            ))
                }
            }
            else -> {
            }
        }

        // Contact applies to DONE and RETURN orders only when not a partner; a RETURN order with a
        // partner eatery ends up with just the last two rows.
        when (mOrder.status) {
            OrderStatus.DONE,
            OrderStatus.RETURN -> {
                if (!isPartner) {
                    reportOptions.add(
                            OptionalReportModel(
                                    Resources.getString(R.string.general_action_contactReport),
                                    OptionalReportAction.REQUEST_CONTACT_REASON
                            ))
                }
            }
            else -> {
            }
        }

        // These two rows are added for every status, so the list is never empty.
        reportOptions.add(
                OptionalReportModel(
                        Resources.getString(R.string.general_action_anotherReport),
                        OptionalReportAction.REQUEST_ANOTHER_REASON
                ))

        reportOptions.add(
                OptionalReportModel(
                        Resources.getString(R.string.general_action_suspicious_ordersReport),
                        OptionalReportAction.REQUEST_SUSPICIOUS_ORDER
                ))

        // setup recyclerview
        activity?.let {
            // Each action maps to one listener method; the row's action field picks which one is
            // called.
            val adapter = OptionalReportAdapter(it, reportOptions) {

                when (it.action) {
                    OptionalReportAction.REQUEST_BUY_BACK -> {
                        mListener.onRequestBuyBack()
                    }
                    OptionalReportAction.REQUEST_INCORRECT_DISTANCE -> {
                        mListener.onIncorrectDistance()
                    }
                    OptionalReportAction.REQUEST_CONTACT_REASON -> {
                        mListener.onContactReason()
                    }
                    OptionalReportAction.REQUEST_ANOTHER_REASON -> {
                        mListener.onAnotherReason()
                    }
                    OptionalReportAction.REQUEST_SUSPICIOUS_ORDER -> {
                        mListener.onSuspiciousOrder()
                    }
                    else -> {
                        dismiss()
                    }
                }
                // Runs after whichever branch was taken, so the dialog closes on every row tap.
                dismiss()
            }

            // Nothing here runs when the fragment has no activity, and the list then stays unset.
            with(lv_reason) {
                layoutManager = LinearLayoutManager(this@OrderReportDialog.context)
                this.adapter = adapter
            }
        }

    }


}
