/*
 * Decline handler for the generic cancel confirmation; it only cancels the dialog.
 */
package unnamed

import android.content.DialogInterface

object  OrderCancelNoListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
