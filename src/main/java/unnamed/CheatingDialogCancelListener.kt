/*
 * Decline handler for the cheating warning; it only cancels the dialog and ignores which.
 */
package unnamed

import android.content.DialogInterface

object CheatingDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
