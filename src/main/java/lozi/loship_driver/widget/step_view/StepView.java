package lozi.loship_driver.widget.step_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import lozi.loship_driver.R;

import unnamed.ContextCompat;
import unnamed.Intrinsics;
import unnamed.ViewIds;

public final class StepView extends RelativeLayout {

    public HashMap viewCache;
    public final View inflateLayout(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_steps_layout,null);
        Intrinsics.checkNotNullExpressionValue(v,"LayoutInflater.from(cont\u2026ustom_steps_layout, null)");
        return v;
    }

    /**
     * Labels the items "01" to "03". The lookups search this view's children, so this only works
     * once the layout has been added.
     */
    public final void initSteps() {
        ((StepItemView) findCachedView(ViewIds.stepFirst)).setValue("01");
        ((StepItemView) findCachedView(ViewIds.stepSecond)).setValue("02");
        ((StepItemView) findCachedView(ViewIds.stepThird)).setValue("03");
    }

    public final void resetSteps() {
        ((StepItemView) findCachedView(ViewIds.stepFirst)).setInactive();
        ((ImageView) findCachedView(ViewIds.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next_step_gray));
        ((StepItemView) findCachedView(ViewIds.stepSecond)).setInactive();
        ((ImageView) findCachedView(ViewIds.ivNextSecond)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next_step_gray));
        ((StepItemView) findCachedView(ViewIds.stepThird)).setInactive();
    }

    /**
     * Always starts from resetSteps, so any earlier state is cleared. Step 1 marks the first item
     * done. Step 2 marks the first active with a red arrow and the second done. Step 3 marks the
     * first two active with both arrows red and the third done. Any other value leaves everything
     * gray.
     */
    public final void setActivating(int step) {
        resetSteps();
        if (step != 1) {
            if (step != 2) {
                if (step == 3) {
                    ((StepItemView) findCachedView(ViewIds.stepFirst)).setActive();
                    ((ImageView) findCachedView(ViewIds.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                    ((StepItemView) findCachedView(ViewIds.stepSecond)).setActive();
                    ((ImageView) findCachedView(ViewIds.ivNextSecond)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                    ((StepItemView) findCachedView(ViewIds.stepThird)).setDone();
                }
            } else {
                ((StepItemView) findCachedView(ViewIds.stepFirst)).setActive();
                ((ImageView) findCachedView(ViewIds.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                ((StepItemView) findCachedView(ViewIds.stepSecond)).setDone();
            }
        } else {
            ((StepItemView) findCachedView(ViewIds.stepFirst)).setDone();
        }
    }

    public StepView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context,"context");
        this.addView(inflateLayout(context));
        // Must follow addView, since before it the step items are not children and the lookups
        // find nothing.
        initSteps();
    }

    // Looks up a child view once and caches it by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
