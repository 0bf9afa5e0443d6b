/*
 * Shows one step marker: a layout inflated into this RelativeLayout, with a text label for the
 * step value and a circle image whose background switches between red and gray. Each setter
 * reaches its child through findCachedView, which calls findViewById once per id and reuses the
 * result afterwards.
 */
package lozi.loship_driver.widget.step_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import lozi.loship_driver.R;

import kotlin.jvm.internal.Intrinsics;


public final class StepItemView extends RelativeLayout {

    public HashMap viewCache;
    public final View inflateLayout(Context context) {
        // With a null root nothing is attached yet. The constructor adds the result with addView,
        // so the root's own layout_ attributes are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_step_item_layout,null);
        Intrinsics.checkNotNullExpressionValue(v,"LayoutInflater.from(cont\u2026m_step_item_layout, null)");
        return v;
    }

    public final void setValue(String value) {
        // Throws at once on a null value, before any view is touched.
        Intrinsics.checkNotNullParameter(value,"value");
        TextView tvValue = (TextView) findCachedView(R.id.tvValue);
        Intrinsics.checkNotNullExpressionValue(tvValue,"tvValue");
        tvValue.setText(value);
    }

    public final void setActive() {
        ((ImageView) findCachedView(R.id.ivCircle)).setBackgroundResource(R.drawable.bg_red_ed_circle);
    }

    public final void setDone() {
        ((ImageView) findCachedView(R.id.ivCircle)).setBackgroundResource(R.drawable.bg_red_ed_circle);
    }

    public final void setInactive() {
        ((ImageView) findCachedView(R.id.ivCircle)).setBackgroundResource(R.drawable.bg_gray_9b_circle);
    }

    public StepItemView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context,"context");
        // Children must be attached here before any setter runs, because findCachedView searches
        // this view's own hierarchy.
        this.addView(inflateLayout(context));
    }

    // Looks up a child view once and caches it by id
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but it reads back the same as a missing entry, so an id
        // that isn't found is searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
