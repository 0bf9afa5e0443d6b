/*
 * Dialog fragment that shows the GPS-permission description as HTML, with an optional positive
 * button. Callers create it with newInstance and call setPositiveAction before the view is built,
 * because onCreateView reads the positive text at that point. Tapping the positive button runs the
 * stored callback, if any, and dismisses the dialog. Taps elsewhere on the root reach onClick but
 * do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;

public class PermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    public String positiveText;
    public ActionCallback positiveListener;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_permission_layout, null);
        final TextView textView = (TextViewEx) inflate.findViewById(R.id.tv_description);
        // API 24 added the fromHtml overload that takes flags; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(this.getString(R.string.tv_des_enable_gps_permission), 63));
        }
        else {
            textView.setText(Html.fromHtml(this.getString(R.string.tv_des_enable_gps_permission)));
        }
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_positive);
        textView2.setText(this.positiveText);
        int visibility;
        // A null or empty text hides the button as View.GONE (8); any other text shows it as
        // View.VISIBLE (0).
        if (TextUtils.isEmpty(this.positiveText)) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        textView2.setVisibility(visibility);
        textView2.setOnClickListener(this);
        // The root also listens, so its taps reach onClick, which ignores every id except the
        // positive button.
        inflate.setOnClickListener(this);
        return inflate;
    }

    public static PermissionDialog newInstance() {
        return new PermissionDialog();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PermissionDialog setPositiveAction(final String positiveText, final ActionCallback positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.tv_positive) {
            final ActionCallback positiveListener = this.positiveListener;
            if (positiveListener != null) {
                positiveListener.onAction();
            }
            // Dismisses even when no callback was set.
            this.dismiss();
        }
    }
}
