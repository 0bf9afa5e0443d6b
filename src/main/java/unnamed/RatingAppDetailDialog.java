/*
 * Shows a rate-the-app dialog with confirm, later and rate-now buttons. Each click tells the
 * presenter first and then the listener given through setListener. The presenter is created in
 * onCreate with this dialog as its view. closeDialog, rateApp and hideRatingApp dismiss the
 * dialog. Views are found through an id-to-view cache that onDestroyView clears.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.Unit;

public final class RatingAppDetailDialog extends BaseDialogFragment implements RatingAppView {
    /**
     * Must be set before any button is clicked, because every click handler calls it without a
     * null check.
     */
    public RatingAppListener mListener;
    public RatingAppPresenter mPresenter;
    public HashMap viewCache;

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = new RatingAppPresenter(this);
    }

    @Override
    public void rateApp() {
        // Opens the link only when getActivity returns an activity, but dismisses either way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppLinks.Companion.open(activity);
        }

        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On every button the presenter runs before the listener, so the listener sees any state
        // the presenter changed.
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(R.id.tvConfirm), () -> {
            mPresenter.confirm();
            mListener.onConfirm(this);
            return Unit.INSTANCE;
        });
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(R.id.tvLater), () -> {
            mPresenter.later();
            mListener.onLater(this);
            return Unit.INSTANCE;
        });
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(R.id.tvRateNow), () -> {
            // The presenter gets the context held by Resources, not the fragment's own context.
            Context context = Resources.getContext();
            mPresenter.rateNow(context);
            mListener.onRateNow(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (inflater != null) {
            // Inflated with a null parent, so layout params on the layout's root are ignored.
            view = inflater.inflate(R.layout.dialog_rating_app_detail, null);
            if (view != null) {
                return view;
            }
        }
        // falls back to an empty view when nothing could be inflated
        view = new View(getContext());
        return view;
    }

    /**
     * Returns this so the call can be chained after construction; setListener forwards here.
     */
    public final RatingAppDetailDialog setMListener(RatingAppListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public final RatingAppDetailDialog setListener(RatingAppListener listener) {
        return setMListener(listener);
    }

    /**
     * These two view callbacks have no effect in this dialog.
     */
    @Override
    public void showRatingApp() {
    }

    @Override
    public void showStoreLink(String str, String str2) {
    }

    @Override
    public void hideRatingApp() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after super.onDestroyView, so later lookups search the view tree afresh.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed Integer ids. A cached null from a failed findViewById counts as a miss
        // and is looked up again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Returns null without caching when getView gives no root, so callers must handle a null
            // view.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
