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
    public RatingAppListener mListener;
    public RatingAppPresenter mPresenter;
    public HashMap viewCache;

    @Override
    public void closeDialog() {
        ca();
    }

    @Override
    public void J8(Bundle savedInstanceState) {
        super.J8(savedInstanceState);
        this.mPresenter = new RatingAppPresenter(this);
    }

    @Override
    public void rateApp() {
        // Opens the link only when F7 returns an activity, but calls ca either way.
        FragmentActivity activity = F7();
        if (activity != null) {
            AppLinks.Companion.open(activity);
        }

        ca();
    }

    @Override
    public void h9(View view, Bundle savedInstanceState) {
        super.h9(view, savedInstanceState);
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(ViewIds.tvConfirm), () -> {
            mPresenter.confirm();
            // mListener is used without a check, so setMListener must be called before any tap, or
            // the tap throws NullPointerException.
            mListener.onConfirm(this);
            return Unit.INSTANCE;
        });
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(ViewIds.tvLater), () -> {
            mPresenter.later();
            mListener.onLater(this);
            return Unit.INSTANCE;
        });
        UiExtensionsKt.setOnClickAction((TextViewEx) this.getViewById(ViewIds.tvRateNow), () -> {
            Context context = Resources.getContext();
            mPresenter.rateNow(context);
            mListener.onRateNow(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public View la(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (inflater != null) {
            // Inflated with a null root, so root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.dialog_rating_app_detail, null);
            if (view != null) {
                return view;
            }
        }
        // falls back to an empty view when nothing could be inflated
        view = new View(M7());
        return view;
    }

    public final RatingAppDetailDialog setMListener(RatingAppListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void Q8() {
        super.Q8();
        // Clears the cache after super.Q8, so later lookups search the view tree afresh.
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

        // Uses boxed Integer keys. A failed findViewById caches null, which counts as a miss and
        // is looked up again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = m8();
            // Returns null without caching when m8 gives no root, so callers must handle a null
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
