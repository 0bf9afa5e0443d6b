/*
 * Shows a dialog whose description is a string resource filled with the value from the PHONE
 * argument. The button tap and the dismissal go to optional callbacks. Views are found through a
 * small cache keyed by id, which fills the first time each view is asked for.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import lozi.loship_driver.R;

/**
 * Says the phone number can't be changed now, with the value that explains why: the current
 * number of an account that is not verified yet, or the time the number may change again.
 */
public final class PhoneChangeDialog extends BaseDialogFragment {
    public static final String ARG_PHONE = "PHONE";

    public ActionCallback listener;
    public DismissCallback dismissListener;
    public HashMap<Integer, View> viewCache;

    public static PhoneChangeDialog newInstance(String value) {
        PhoneChangeDialog dialog = new PhoneChangeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, value);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Runs when the button is tapped.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_phone_change, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, or without a PHONE entry, the description is filled with an empty
        // string.
        String value = getArguments() != null ? getArguments().getString(ARG_PHONE, "") : "";
        ((TextView) findCachedView(R.id.tv_description)).setText(getString(R.string.dialog_phone_change_description, value));
        // When a listener is set, the dialog stays open after the tap, so the listener has to
        // dismiss it if it should close. Without a listener, the tap just dismisses.
        findCachedView(R.id.btn_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog goes away, whether through dismiss or through a cancel.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Returns the cached view for id, or finds it in the current view and caches it. It returns
     * null before the view exists if nothing is cached. A lookup that finds nothing stores null,
     * which the next call treats as a miss and tries again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Cached views belong to the current view hierarchy. Clearing the cache makes the next lookups
     * search whatever view exists then.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
