/*
 * Shows a dialog with two report options, "save order" and "another reason". Tapping either one
 * calls the matching OptionalReportListener method and then closes the dialog. The options list is
 * created in onCreate and filled in onActivityCreated. setListener must have been called before
 * any row is tapped, because the listener is lateinit and otherwise throws when read. The dialog
 * expects an OrderModel under the "ORDER_MODEL" argument.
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
import lozi.loship_driver.model.optional_report.OptionalReportAction
import lozi.loship_driver.model.optional_report.OptionalReportModel

class OptionalReportDialog : BaseDialogFragment() {

    interface OptionalReportListener {

        fun onAnotherReasonRequested()

        fun onSaveOrderSelected()

    }

    private lateinit var listener: OptionalReportListener

    private lateinit var options: MutableList<OptionalReportModel>

    private lateinit var adapter: OptionalReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order argument is required even though it is not used further.
        val order = arguments!!.getSerializable("ORDER_MODEL") as OrderModel
        options = mutableListOf()
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null inflater yields an empty View rather than the dialog layout.
        return inflater?.inflate(R.layout.dialog_report_order_layout, null) ?: View(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order of these adds sets the display order, with saving the order listed first.
        options.add(
            OptionalReportModel(
                content = ResourceUtil.getString(R.string.general_action_support_saveOrder),
                action = OptionalReportAction.SAVE_ORDER
            )
        )
        options.add(
            OptionalReportModel(
                content = ResourceUtil.getString(R.string.general_action_support_anotherReport),
                action = OptionalReportAction.REQUEST_ANOTHER_REASON
            )
        )
        // With no attached activity the method returns before the adapter is created, so the list
        // stays empty.
        adapter = OptionalReportAdapter(
            activity ?: return,
            options
        ) {
            when(it.action) {
                OptionalReportAction.SAVE_ORDER -> {
                    listener.onSaveOrderSelected()
                }
                OptionalReportAction.REQUEST_ANOTHER_REASON -> {
                    listener.onAnotherReasonRequested()
                }
                else -> {
                }
            }
            dismiss()
        }
        lv_reason.layoutManager = LinearLayoutManager(context)
        lv_reason.adapter = adapter
    }

    /**
     * Call this right after constructing the dialog, before the user can pick an option.
     */
    fun setListener(listener: OptionalReportListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
