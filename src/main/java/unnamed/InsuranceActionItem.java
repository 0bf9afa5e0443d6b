/*
 * A list row with one button that carries a Kotlin callback; binding wires the button to run that
 * callback through the setOnClickAction extension.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.R;

/**
 * The "buy for a family member" row of the VBI contract screen; a tap runs the action.
 */
public final class InsuranceActionItem extends RecyclerItem<RecyclerView.ViewHolder> {
    public final Function0<Unit> action;

    public InsuranceActionItem(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_action, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // The click action is set again on every bind, so a recycled holder runs the action of the
        // item bound to it most recently.
        UiExtensionsKt.setOnClickAction(holder.itemView.findViewById(R.id.btnAction), action);
    }
}
