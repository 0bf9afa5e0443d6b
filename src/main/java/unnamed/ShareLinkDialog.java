/*
 * Dialog that shows a link taken from the LINK_SHARE argument, with controls to copy it, share it
 * or close the dialog. onViewCreated stores the link, shows it in the description text and makes
 * this dialog the click listener for the root and five inner views. onClick compares the clicked
 * id with those views to copy, share or dismiss. Views are found through an id cache that
 * onDestroyView clears.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Assigned in onViewCreated. copyLink and shareLink throw if they run while it is still null.
     */
    public String linkShare;
    public HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        Bundle args = getArguments();
        String it = "";
        // A missing bundle and a missing key both fall back to an empty link, so the description
        // shows nothing instead of failing.
        if (args == null || (it = args.getString("LINK_SHARE")) == null) {
            it = "";
        }
        this.linkShare = it;
        TextViewEx textViewEx = (TextViewEx) findCachedView(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx, "tv_description");
        String str = this.linkShare;
        if (str != null) {
            textViewEx.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linkShare");
            throw null;
        }
        ((FrameLayout) findCachedView(R.id.btn_copy)).setOnClickListener(this);
        ((FrameLayout) findCachedView(R.id.btn_share)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.btn_close)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.v_dialog_link)).setOnClickListener(this);
        ((RelativeLayout) findCachedView(R.id.v_dialog_root)).setOnClickListener(this);
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated with a null parent, so the dialog base class receives a detached view.
        View view = inflater.inflate(R.layout.dialog_community_share, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026og_community_share, null)");
        return view;
    }

    public final void copyLink() {
        String str = this.linkShare;
        if (str != null) {
            ShareUtils.copyToClipboard(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linkShare");
            throw null;
        }
    }

    /**
     * Dispatch by id: the copy button copies, while the share button and the link box both share.
     * The close button and the root layout dismiss, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        int id = v.getId();
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.btn_copy);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btn_copy");
        if (id == frameLayout.getId()) {
            copyLink();
            return;
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.btn_share);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "btn_share");
        if (id == frameLayout2.getId()) {
            shareLink();
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.v_dialog_link);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "v_dialog_link");
        if (id == linearLayout.getId()) {
            shareLink();
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.btn_close);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "btn_close");
        // The nested checks return only when the id matches neither close nor root, so both of
        // those fall through to dismiss().
        if (id != linearLayout2.getId()) {
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.v_dialog_root);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "v_dialog_root");
            if (id != relativeLayout.getId()) {
                return;
            }
        }
        dismiss();
    }

    public final void shareLink() {
        FragmentActivity activity = getActivity();
        String str = this.linkShare;
        if (str != null) {
            // getActivity() may be null if the dialog is detached, and it is passed on as it is.
            ShareUtils.shareText(activity, str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linkShare");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so none of them outlive the destroyed view hierarchy.
        clearViews();
    }

    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same lookup as elsewhere: it searches once per id and caches the result, returns null while
     * there is no root view, and searches again for ids that were not found.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
