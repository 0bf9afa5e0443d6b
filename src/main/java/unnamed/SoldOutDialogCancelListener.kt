/*
 * Decline handler for the sold-out dialog; it cancels the dialog and ignores a null one.
 */
package unnamed

import android.content.DialogInterface

object SoldOutDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
