/*
 * Two static helpers for text: one copies it to the clipboard through the application context, the
 * other opens the system chooser to send it as plain text.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import lozi.loship_driver.R;

/**
 * Copies a text to the clipboard, or hands it to the apps that share text.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Tells the driver once it is copied.
     */
    public static void copyToClipboard(String text) {
        Context context = AppResources2.getContext();
        // Before the application context is set, this returns with no copy and no toast.
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied Text" is only the clip's label; the content is text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        Toast.makeText(context, R.string.message_copy_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Activity activity, String text) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The shared text also serves as the chooser's title.
        activity.startActivity(Intent.createChooser(send, text));
    }
}
