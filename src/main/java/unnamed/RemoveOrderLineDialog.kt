/*
 * Fragment that shows one order line (position, quantity, name and its custom options) so the user
 * can confirm or cancel removing it. newInstance stores the line in the arguments under "LINE",
 * and onActivityCreated reads it back, fills the views and wires cancel to popBack and OK to
 * popBackOk.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.dialog_remove_orderline.*
import lozi.loship_driver.R
import lozi.loship_driver.model.LineModel
import lozi.loship_driver.model.defination.SelectionType

class RemoveOrderLineDialog : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_remove_orderline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast fails if the arguments hold no "LINE" entry, so the fragment must be built
        // through newInstance.
        val line: LineModel = arguments?.getSerializable("LINE") as LineModel
        showLine(line)

        onClick(btn_cancel) { popBack() }
        onClick(btn_ok) { popBackOk() }
        // no-op click handler on the root view
        onClick(view) { }
    }

    fun showCustomOptions(line: LineModel) {
        val sb = StringBuilder()

        // Each option goes on its own line, with a newline only between entries, and multi-choice
        // options get their quantity: "Large" and a multi-choice "Cheese" of quantity 2 give
        // "Large\nCheese  x2".
        for (custom in line.customs) {
            for (option in custom.customOptions) {
                var `val` = option.value
                if (custom.selectionType === SelectionType.MULTI_CHOICE) {
                    `val` = `val` + "  x" + option.quantity.toString()
                }

                if (sb.length > 0) sb.append("\n")
                sb.append(`val`)
            }
        }

        tv_custom_option.text = sb.toString()
    }

    fun showLine(line: LineModel) {
        tv_position.text = line.position.toString() + ". "
        val quantityText = line.quantity.toString()
        tv_quantity.text = "x" + quantityText
        tv_custom_name.text = line.name

        // A missing or empty list hides the option text. Otherwise the options are listed.
        if (line.customs == null || line.customs!!.isEmpty()) {
            hide(tv_custom_option)
        } else {
            showCustomOptions(line)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(line: LineModel): RemoveOrderLineDialog {
            val fragment = RemoveOrderLineDialog()
            val args = Bundle()
            // This key must match the one read in onActivityCreated.
            args.putSerializable("LINE", line)
            fragment.arguments = args
            return fragment
        }
    }
}
