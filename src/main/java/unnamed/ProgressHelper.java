/*
 * Manages at most one blocking spinner dialog. show creates and displays it only when none is
 * open, and dismiss or dismissDelayed closes it and clears the field so that a later show builds a
 * new one. dismiss then runs the one-shot completion callback and clears it, while the delayed
 * path notifies dismissListener instead and leaves it set. Both close paths catch exceptions and
 * still drop the dialog reference.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class ProgressHelper {
    public ProgressDialog progressDialog;
    public CompletionCallback callback;
    public Handler handler = new Handler();

    public interface CompletionCallback {
        void onFinished();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public DismissListener dismissListener = null;

    public void dismiss() {

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
                // Runs only when a dialog was actually open, and clears the callback so it fires
                // at most once.
                if (callback != null) {
                    callback.onFinished();
                    callback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog = null;
        }
    }

    public void dismissDelayed(int milis) {
        if (handler != null) {
            handler = new Handler();
        }
        // The delay is in milliseconds. The close runs later on the handler's looper thread, where
        // the dialog may already be gone; the null check covers that case.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                } catch (Exception e) {
                    progressDialog = null;
                }
            }
        }, milis);
    }

    public void setCancelable(boolean isCancelable) {
        // Needs show to have run first, because progressDialog is null before then and after a
        // dismiss.
        progressDialog.setCancelable(isCancelable);
    }

    public void show(Context context, String msg) {
        // A second show while a dialog is open is ignored, including its new message and context.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }


}
