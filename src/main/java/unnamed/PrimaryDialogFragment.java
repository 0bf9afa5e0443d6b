/*
 * A confirm-style dialog that is configured by chained setters before it is shown. The setters
 * store the title, message, description, button texts and ActionCallback listeners in fields, and
 * onViewCreated copies them into the inflated dialog_primary layout. Clicking a button runs its
 * callback and then dismisses; clicking the link runs the dismiss listener without dismissing.
 * Views are found through a per-fragment id cache that onDestroyView empties, so a recreated view
 * is looked up afresh. Instances come from newInstance or FACTORY, and show adds the fragment in
 * its own transaction, catching and printing an IllegalStateException from it.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;

public final class PrimaryDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Maps view id to the View found for it; it is filled lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public SpannableStringBuilder description;
    public ActionCallback dismissListener;
    public String linkText;
    public Spannable message;
    public ActionCallback negativeListener;
    public String negativeText;
    public ActionCallback positiveListener;
    public String positiveText;
    public String title;
    public Typeface typeface;

    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The description and the message both target tvContent, and the message is applied
        // second, so it wins when both are set.
        if (this.description != null) {
            TextViewEx textViewEx = (TextViewEx) _$_findCachedViewById(R.id.tvContent);
            if (textViewEx != null) {
                textViewEx.setText(this.description);
            }
        }
        if (this.message != null) {
            TextViewEx textViewEx2 = (TextViewEx) _$_findCachedViewById(R.id.tvContent);
            if (textViewEx2 != null) {
                textViewEx2.setText(this.message);
            }
        }
        // The typeface is set only through setMessage and is applied to the content text.
        if (this.typeface != null) {
            TextViewEx textViewEx3 = (TextViewEx) _$_findCachedViewById(R.id.tvContent);
            if (textViewEx3 != null) {
                textViewEx3.setTypeface(this.typeface);
            }
        }
        if (this.title != null) {
            TextViewEx textViewEx4 = (TextViewEx) _$_findCachedViewById(R.id.tvTitle);
            if (textViewEx4 != null) {
                textViewEx4.setText(this.title);
            }
        }
        // tvLink is checked as non-null and throws if it is absent, whereas the title and content
        // views are simply skipped when missing.
        if (this.linkText != null) {
            TextViewEx textViewEx5 = (TextViewEx) _$_findCachedViewById(R.id.tvLink);
            Intrinsics.checkNotNullExpressionValue(textViewEx5, "tvLink");
            textViewEx5.setText(this.linkText);
        }
        // Button texts are set even when null. A null or empty text hides that button, since 8 is
        // View.GONE and 0 is View.VISIBLE.
        TextViewEx textViewEx6 = (TextViewEx) _$_findCachedViewById(R.id.tv_negative);
        Intrinsics.checkNotNullExpressionValue(textViewEx6, "tv_negative");
        textViewEx6.setText(this.negativeText);
        TextViewEx textViewEx7 = (TextViewEx) _$_findCachedViewById(R.id.tv_positive);
        Intrinsics.checkNotNullExpressionValue(textViewEx7, "tv_positive");
        textViewEx7.setText(this.positiveText);
        TextViewEx textViewEx8 = (TextViewEx) _$_findCachedViewById(R.id.tv_negative);
        Intrinsics.checkNotNullExpressionValue(textViewEx8, "tv_negative");
        textViewEx8.setVisibility(TextUtils.isEmpty(this.negativeText) ? 8 : 0);
        TextViewEx textViewEx9 = (TextViewEx) _$_findCachedViewById(R.id.tv_positive);
        Intrinsics.checkNotNullExpressionValue(textViewEx9, "tv_positive");
        textViewEx9.setVisibility(TextUtils.isEmpty(this.positiveText) ? 8 : 0);
        TextViewEx textViewEx10 = (TextViewEx) _$_findCachedViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textViewEx10, "tvTitle");
        CharSequence charSequence = this.title;
        // The title shows only when it is non-null and non-empty. A null or empty title gives the
        // inner 1, which is not 0, so 8 (GONE); "Hi" gives 0, so 0 (VISIBLE).
        textViewEx10.setVisibility((charSequence == null || charSequence.length() == 0 ? 1 : 0) == 0 ? 0 : 8);
        ((TextViewEx) _$_findCachedViewById(R.id.tv_negative)).setOnClickListener(this);
        ((TextViewEx) _$_findCachedViewById(R.id.tv_positive)).setOnClickListener(this);
        // Clicking the link runs the dismiss listener
        final class LinkClickAction extends Lambda implements Function0 {
            /**
             * The listener is read at click time, so a dismissListener assigned after the view was
             * created is still used.
             */
            public final void onLinkClicked() {
                ActionCallback callback = PrimaryDialogFragment.this.getDismissListener();
                if (callback != null) {
                    callback.onAction();
                }
            }

            @Override
            public Object invoke() {
                onLinkClicked();
                return Unit.INSTANCE;
            }

            public LinkClickAction() {
                super(0);
            }
        }
        // The extension receives the local Function0, whose invoke runs onLinkClicked and returns
        // Unit; this path never calls dismiss().
        UiExtensionsKt.setOnClickAction((TextViewEx) _$_findCachedViewById(R.id.tvLink), new LinkClickAction());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Any IllegalStateException from building or committing the transaction is printed and not
        // rethrown, so the caller is not told whether the dialog was added.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (inflater != null) {
            view = inflater.inflate(R.layout.dialog_primary, null);
        } else {
            view = null;
        }
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return view;
    }

    public final ActionCallback getDismissListener() {
        return this.dismissListener;
    }

    /**
     * Either button runs its callback, if one is set, before dismiss(); other view ids do nothing
     * here.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id != R.id.tv_negative) {
            if (id == R.id.tv_positive) {
                ActionCallback callback = this.positiveListener;
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
            }
        } else {
            ActionCallback callback = this.negativeListener;
            if (callback != null) {
                callback.onAction();
            }
            dismiss();
        }
    }

    /**
     * The typeface may be null, in which case onViewCreated leaves the content font as laid out.
     */
    public final PrimaryDialogFragment setMessage(Spannable message, Typeface typeface) {
        this.message = message;
        this.typeface = typeface;
        return this;
    }

    public final PrimaryDialogFragment setDescription(SpannableStringBuilder description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
        return this;
    }

    public final PrimaryDialogFragment setNegativeButton(String negativeText, ActionCallback negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    public final PrimaryDialogFragment setPositiveButton(String positiveText, ActionCallback positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * Alias of setNegativeButton; setPositive below mirrors setPositiveButton the same way.
     */
    public final PrimaryDialogFragment setNegative(String negativeText, ActionCallback negativeListener) {
        return setNegativeButton(negativeText, negativeListener);
    }

    public final PrimaryDialogFragment setPositive(String positiveText, ActionCallback positiveListener) {
        return setPositiveButton(positiveText, positiveListener);
    }

    /**
     * Delegates to show, so it gets the same transaction handling and swallowed exception.
     */
    public final void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final PrimaryDialogFragment setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }

    /**
     * Returns a fresh dialog with no fields set; callers configure it through the setters before
     * showing it.
     */
    public static final PrimaryDialogFragment newInstance() {
        return FACTORY.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not returned later.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view, or searches the current root and caches the result. When getView()
     * is null, before the view exists or after it is gone, null is returned and nothing is cached.
     * A null result from findViewById is stored, so the next call for that id searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return (View) null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The DefaultConstructorMarker constructor only chains to the no-argument one. Both create and
     * newInstance return a new, unconfigured dialog.
     */
    public static final class Factory {
        public Factory() {
        }

        public final PrimaryDialogFragment create() {
            return new PrimaryDialogFragment();
        }

        public final PrimaryDialogFragment newInstance() {
            return create();
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
