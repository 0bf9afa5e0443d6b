/*
 * Decline handler for the locked-order dialog; it only cancels the dialog and ignores which.
 */
package unnamed

import android.content.DialogInterface

object AutoAcceptDialogCancelListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
