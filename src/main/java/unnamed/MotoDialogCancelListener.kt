/*
 * Decline handler for the device-issue cancel dialog; it only cancels the dialog.
 */
package unnamed

import android.content.DialogInterface

object MotoDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
