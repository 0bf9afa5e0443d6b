/*
 * Shows a three-step progress bar made of three StepItemView children labelled 01, 02 and 03, with
 * an arrow image after the first and after the second. setActivating first returns everything to
 * gray through resetSteps. It then marks the given step done and colors the earlier steps and the
 * arrows leading to it. Children are reached through an id cache that searches this view's
 * inflated layout.
 */
package lozi.loship_driver.widget.step_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import lozi.loship_driver.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;


public final class StepView extends RelativeLayout {

    public HashMap viewCache;
    public final View inflateLayout(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_steps_layout,null);
        Intrinsics.checkNotNullExpressionValue(v,"LayoutInflater.from(cont\u2026ustom_steps_layout, null)");
        return v;
    }

    /**
     * The lookups search this view's children, so this must run after the inflated layout is
     * added, as the constructor does.
     */
    public final void initSteps() {
        ((StepItemView) findCachedView(R.id.stepFirst)).setValue("01");
        ((StepItemView) findCachedView(R.id.stepSecond)).setValue("02");
        ((StepItemView) findCachedView(R.id.stepThird)).setValue("03");
    }

    /**
     * Gray circles and gray arrows are the baseline that setActivating builds on.
     */
    public final void resetSteps() {
        ((StepItemView) findCachedView(R.id.stepFirst)).setInactive();
        ((ImageView) findCachedView(R.id.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next_step_gray));
        ((StepItemView) findCachedView(R.id.stepSecond)).setInactive();
        ((ImageView) findCachedView(R.id.ivNextSecond)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next_step_gray));
        ((StepItemView) findCachedView(R.id.stepThird)).setInactive();
    }

    public final void setActivating(int step) {
        // Resetting first means nothing from an earlier call survives, and a step outside 1 to 3
        // leaves every marker and arrow gray.
        resetSteps();
        if (step != 1) {
            if (step != 2) {
                // Step 3 turns both earlier markers red, switches both arrows to ic_next and marks
                // the third done. Step 2 leaves the second arrow and the third marker gray.
                if (step == 3) {
                    ((StepItemView) findCachedView(R.id.stepFirst)).setActive();
                    ((ImageView) findCachedView(R.id.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                    ((StepItemView) findCachedView(R.id.stepSecond)).setActive();
                    ((ImageView) findCachedView(R.id.ivNextSecond)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                    ((StepItemView) findCachedView(R.id.stepThird)).setDone();
                }
            } else {
                ((StepItemView) findCachedView(R.id.stepFirst)).setActive();
                ((ImageView) findCachedView(R.id.ivNextFirst)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_next));
                ((StepItemView) findCachedView(R.id.stepSecond)).setDone();
            }
        } else {
            ((StepItemView) findCachedView(R.id.stepFirst)).setDone();
        }
    }

    public StepView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context,"context");
        this.addView(inflateLayout(context));
        initSteps();
    }

    // Looks up a child view once and caches it by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A missing id is searched again on each call, because the stored null reads back as
        // absent.
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
