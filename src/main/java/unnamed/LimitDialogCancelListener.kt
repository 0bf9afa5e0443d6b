/*
 * Decline handler for the limit warning; it cancels the dialog and does nothing more.
 */
package unnamed

import android.content.DialogInterface

object LimitDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
